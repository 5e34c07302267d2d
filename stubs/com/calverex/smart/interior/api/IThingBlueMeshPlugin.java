// Stand-in for the IoT SDK's IThingBlueMeshPlugin (handed out by PluginManager): the devices of a
// Bluetooth mesh or SIG mesh.
package com.calverex.smart.interior.api;

import com.calverex.smart.android.blemesh.api.IThingBlueMeshDevice;

public interface IThingBlueMeshPlugin {
    IThingBlueMeshDevice newBlueMeshDeviceInstance(String meshId);

    IThingBlueMeshDevice newSigMeshDeviceInstance(String meshId);
}
