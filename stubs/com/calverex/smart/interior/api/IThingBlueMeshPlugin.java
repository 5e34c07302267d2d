// Stand-in for the IoT SDK's IThingBlueMeshPlugin (handed out by PluginManager): the devices of a
// Bluetooth mesh or SIG mesh.
package com.calverex.smart.interior.api;

import com.calverex.smart.android.blemesh.api.IThingBlueMeshDevice;

public interface IThingBlueMeshPlugin {
    IThingBlueMeshDevice newBlueMeshDeviceInstance(String meshId);

    IThingBlueMeshDevice newSigMeshDeviceInstance(String meshId);

    com.calverex.smart.sdk.api.bluemesh.ISigMeshManager getSigMeshInstance();

    MeshInstance getMeshInstance();

    com.calverex.smart.android.blemesh.api.IThingBlueMeshGroup newBlueMeshGroupInstance(long groupId);

    com.calverex.smart.android.blemesh.api.IThingBlueMeshGroup newSigMeshGroupInstance(long groupId);

    com.calverex.smart.android.blemesh.api.IThingBlueMeshGroup newBlueMeshLocalGroupInstance(
            com.calverex.smart.android.blemesh.builder.MeshLocalGroupBuilder builder);

    com.calverex.smart.android.blemesh.IMeshCommonControl getMeshControl(String devId);

    /** The Bluetooth mesh helpers. */
    interface MeshInstance {
        String parseVenderIdFromDp(java.util.Set<?> dps, String pcc);
    }

    com.calverex.smart.android.blemesh.api.IThingBlueMeshClient getThingBlueMeshClient();

    com.calverex.smart.android.blemesh.api.IThingSigMeshClient getThingSigMeshClient();

    com.calverex.smart.android.blemesh.api.IThingBlueMeshConfig getThingBlueMeshConfig();
}
