// Stand-in for the IoT SDK's ISigMeshManager: the user's SIG meshes.
package com.calverex.smart.sdk.api.bluemesh;

import com.calverex.smart.sdk.bean.SigMeshBean;

public interface ISigMeshManager {
    SigMeshBean getSigMeshBean(String meshId);
}
