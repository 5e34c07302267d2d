// Stand-in for the IoT SDK's DeviceManager: the devices of the signed-in user's homes, from the
// device plug-in's cache (the stand-in cloud's devices).
package com.calverex.sdk.device;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.sdk.bean.DeviceBean;

public class DeviceManager {
    private static final DeviceManager INSTANCE = new DeviceManager();

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    public DeviceBean getDev(String devId) {
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        return plugin == null ? null : plugin.getThingSmartDeviceInstance().getDev(devId);
    }
}
