// Stand-in for the IoT SDK's cache of the yu channel's mesh networks and their devices (the
// SDK's renamed class, as YuPlugin calls it).
package com.calverex.sdk.device;

import com.calverex.smart.sdk.bean.SigMeshBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class qbqbbdd {
    public static final qbqbbdd bdpdqbp = new qbqbbdd();

    private final Set<String> devices = new HashSet<>();
    private final Map<String, SigMeshBean> meshes = new HashMap<>();
    private final Map<String, String> meshOfDevice = new HashMap<>();

    /** A device was added to the home. */
    public synchronized void bdpdqbp(String devId) {
        devices.add(devId);
    }

    /** A device was removed from the home. */
    public synchronized void pbbppqb(String devId) {
        devices.remove(devId);
        meshOfDevice.remove(devId);
    }

    public synchronized void bdpdqbp(String meshId, SigMeshBean mesh) {
        meshes.put(meshId, mesh);
    }

    /** The devices of one mesh. */
    public synchronized void bdpdqbp(Set<String> devIds, String meshId) {
        for (String devId : devIds) {
            meshOfDevice.put(devId, meshId);
        }
    }
}
