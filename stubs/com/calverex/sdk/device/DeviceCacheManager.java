// Stand-in for the IoT SDK's DeviceCacheManager: the devices as the cloud answered them, kept per
// id once read from the device plug-in's cache, so that changes made to them stay.
package com.calverex.sdk.device;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.device.bean.DeviceRespBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceCacheManager {
    private static final DeviceCacheManager INSTANCE = new DeviceCacheManager();

    private final Map<String, DeviceRespBean> devices = new ConcurrentHashMap<>();

    public static DeviceCacheManager getInstance() {
        return INSTANCE;
    }

    public DeviceRespBean getDevRespBean(String devId) {
        DeviceRespBean bean = devices.get(devId);
        if (bean == null) {
            IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
            bean = plugin == null ? null : plugin.getDevListCacheManager().getDevRespBean(devId);
            if (bean != null) {
                bean.setDevId(devId);
                devices.put(devId, bean);
            }
        }
        return bean;
    }
}
