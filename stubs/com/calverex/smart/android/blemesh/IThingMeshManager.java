// Stand-in for the IoT SDK's IThingMeshManager (ThingOSMesh.getMeshManager()): the SIG meshes of
// the user, their connections and the wired nodes.
package com.calverex.smart.android.blemesh;

import com.calverex.smart.sdk.bean.SigMeshBean;
import com.calverex.smart.sdk.builder.MeshConnectBuilder;

import java.util.List;

public interface IThingMeshManager {
    List<SigMeshBean> getSigMeshList();

    void connectMesh(List<MeshConnectBuilder> builders);

    void disConnectWireNodeId(String meshId, String nodeId);
}
