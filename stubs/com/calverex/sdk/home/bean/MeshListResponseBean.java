// Stand-in for the IoT SDK's MeshListResponseBean: a home's Bluetooth meshes, SIG meshes and beacon
// meshes as the cloud answers them.
package com.calverex.sdk.home.bean;

import com.calverex.smart.sdk.bean.BeaconMeshBean;
import com.calverex.smart.sdk.bean.BlueMeshBean;
import com.calverex.smart.sdk.bean.SigMeshBean;

import java.util.List;

public class MeshListResponseBean {
    private List<BlueMeshBean> mesh;
    private List<SigMeshBean> sigmesh;
    private List<BeaconMeshBean> beacon;

    public List<BlueMeshBean> getMesh() {
        return mesh;
    }

    public void setMesh(List<BlueMeshBean> mesh) {
        this.mesh = mesh;
    }

    public List<SigMeshBean> getSigmesh() {
        return sigmesh;
    }

    public void setSigmesh(List<SigMeshBean> sigmesh) {
        this.sigmesh = sigmesh;
    }

    public List<BeaconMeshBean> getBeacon() {
        return beacon;
    }

    public void setBeacon(List<BeaconMeshBean> beacon) {
        this.beacon = beacon;
    }
}
