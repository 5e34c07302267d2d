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
}
