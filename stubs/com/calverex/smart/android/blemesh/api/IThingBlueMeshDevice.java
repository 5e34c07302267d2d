// Stand-in for the IoT SDK's IThingBlueMeshDevice: commands to the devices of one Bluetooth mesh
// and its listener.
package com.calverex.smart.android.blemesh.api;

import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.bluemesh.IMeshDevListener;

public interface IThingBlueMeshDevice {
    void publishDps(String nodeId, String pcc, String dps, IResultCallback callback);

    void multicastDps(String localId, String category, String dps, IResultCallback callback);

    void registerMeshDevListener(IMeshDevListener listener);

    void unRegisterMeshDevListener();

    /** Makes a group in the mesh: the phone of the stand-in joins no mesh. */
    default void addGroup(String name, String vendorId, String localId,
            com.calverex.smart.sdk.api.bluemesh.IAddGroupCallback callback) {
        // In this stub this always fails with ERR_NO_MESH, whatever the arguments, while the SDK's
        // call makes the group in the mesh.
        callback.onError(com.calverex.sdk.os.ThingOSMesh.ERR_NO_MESH, "no mesh");
    }
}
