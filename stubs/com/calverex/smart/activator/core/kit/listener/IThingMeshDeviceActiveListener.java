// Stand-in for the activator kit's IThingMeshDeviceActiveListener: an activation listener that also
// hears when a batch (mesh or beacon) pairing has finished.
package com.calverex.smart.activator.core.kit.listener;

public interface IThingMeshDeviceActiveListener extends IThingDeviceActiveListener {
    void onFinish();
}
