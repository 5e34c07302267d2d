// Stand-in for the IoT SDK's SigMeshBean: one SIG mesh of the user.
package com.calverex.smart.sdk.bean;

public class SigMeshBean extends BlueMeshBean {
    private String meshId;

    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }
}
