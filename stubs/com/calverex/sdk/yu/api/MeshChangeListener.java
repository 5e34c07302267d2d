// Stand-in for the IoT SDK's mesh change listener: the home's SIG mesh network changed.
package com.calverex.sdk.yu.api;

public interface MeshChangeListener {
    void onMeshChanged(com.calverex.smart.sdk.bean.SigMeshBean meshBean);

    void changeMesh();
}
