/*
 * Registers the IPC cloud tool module with the Optimus manager framework through the annotation,
 * reporting a fixed identifier and a version string. init does nothing, so the module needs no
 * setup when it is called.
 */
package com.calverex.smart.ipc.camera.cloudtool.optimus;

import android.content.Context;

import com.calverex.smart.optimus.annotation.ThingOptimusService;
import com.calverex.smart.optimus.sdk.AbstractOptimusManager;

/**
 * IPCCloudTool
 */
@ThingOptimusService(IIPCCloudTool.class)
class IPCCloudTool extends AbstractOptimusManager implements IIPCCloudTool {

    public IPCCloudTool() {
    }

    @Override
    public Object identifier() {
        return "thingsmart-ipc-camera-cloudtool";
    }

    @Override
    public void init(Context context) {
        // Init by self, Or move init operation here
    }

    @Override
    public String version() {
        return "3.31.5";
    }
}
