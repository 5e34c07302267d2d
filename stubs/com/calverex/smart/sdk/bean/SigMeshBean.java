// Stand-in for the IoT SDK's SIG mesh network bean: the mesh's id (no mesh hardware is rebuilt).
package com.calverex.smart.sdk.bean;

public class SigMeshBean {
    private String meshId;

    public String getMeshId() {
        return meshId;
    }
}
