// Stand-in for the IoT SDK's MatterDeviceInstance: one Matter device as the plug-in hands it out.
package com.calverex.sdk.matter.presenter;

import com.calverex.smart.sdk.api.IThingMatterDevice;

public class MatterDeviceInstance implements IThingMatterDevice {
    private final String devId;

    public MatterDeviceInstance(String devId) {
        this.devId = devId;
    }
}
