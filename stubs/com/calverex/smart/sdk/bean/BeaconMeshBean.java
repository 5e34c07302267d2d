// Stand-in for the IoT SDK's BeaconMeshBean: one beacon mesh of a home.
package com.calverex.smart.sdk.bean;

public class BeaconMeshBean {
    private String meshId;

    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }
}
