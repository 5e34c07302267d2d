// Stand-in for the IoT SDK's space (home) info of the channel (passed through whole).
package com.calverex.sdk.yu.bean;

public class SpaceInfo {

    private java.util.List<String> devIds = new java.util.ArrayList<>();
    private com.calverex.smart.sdk.bean.SigMeshBean meshBean;

    /** The devices of the space. */
    public java.util.List<String> getDevIds() {
        return devIds;
    }

    /** The space's mesh network. */
    public com.calverex.smart.sdk.bean.SigMeshBean getMeshBean() {
        return meshBean;
    }
}
