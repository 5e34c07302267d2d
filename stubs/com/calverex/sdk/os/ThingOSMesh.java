// Stand-in for the IoT SDK's ThingOSMesh: Bluetooth mesh control. The phone of the stand-in joins
// no Bluetooth mesh, so each mesh command fails with ERR_NO_MESH.
package com.calverex.sdk.os;

import com.calverex.smart.android.blemesh.bean.DevSceneDataBean;
import com.calverex.smart.sdk.api.IResultCallback;

public class ThingOSMesh {
    public static final String ERR_NO_MESH = "NO_MESH";

    public interface MeshService {
        void passThroughByLocal(String meshId, String nodeId, int opCode, int vendorOpCode, byte[] data,
                IResultCallback callback);
    }

    public interface SigMeshControl {
        void startSceneDataTransfer(DevSceneDataBean scene, IResultCallback callback);
    }

    public static MeshService service() {
        return (meshId, nodeId, opCode, vendorOpCode, data, callback) ->
                callback.onError(ERR_NO_MESH, "no mesh " + meshId);
    }

    public static SigMeshControl getSigMeshControl(String meshId) {
        return (scene, callback) -> callback.onError(ERR_NO_MESH, "no mesh " + meshId);
    }

    /** The phone's SIG meshes: none is joined, so there is nothing to connect or disconnect. */
    public static com.calverex.smart.android.blemesh.IThingMeshManager getMeshManager() {
        return new com.calverex.smart.android.blemesh.IThingMeshManager() {
            @Override
            public java.util.List<com.calverex.smart.sdk.bean.SigMeshBean> getSigMeshList() {
                return new java.util.ArrayList<>();
            }

            @Override
            public void connectMesh(java.util.List<com.calverex.smart.sdk.builder.MeshConnectBuilder> builders) {
            }

            @Override
            public void disConnectWireNodeId(String meshId, String nodeId) {
            }
        };
    }
}
