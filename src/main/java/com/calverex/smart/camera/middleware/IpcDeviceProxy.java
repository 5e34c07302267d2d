/*
 * Resolves camera device data (device beans, data points, sub-devices by node id, and asynchronous
 * device queries) by forwarding each call to the device list manager that the device plugin
 * supplies through PluginManager. The plugin and manager are looked up again on every call and
 * never cached, so each method works with whatever the plugin supplies at call time. When either
 * is missing, the synchronous methods return null and queryDev reports an error through its
 * callback instead.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.camera.sdk.api.IThingIPCDevice;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingDeviceListManager;
import com.calverex.smart.sdk.bean.DeviceBean;

public final class IpcDeviceProxy implements IThingIPCDevice {

    /**
     * Holds the shared proxy; the JVM creates it when InstanceHolder is first used, so creation is
     * lazy and happens only once.
     */
    public static final class InstanceHolder {
        public static final IpcDeviceProxy instance = new IpcDeviceProxy();
    }

    @Override // com.calverex.smart.android.camera.sdk.api.IThingIPCDevice
    public final DeviceBean getDeviceBean(String devId) {
        IThingDeviceListManager thingSmartDeviceInstance;
        IThingDevicePlugin iThingDevicePlugin = PluginManager.service(IThingDevicePlugin.class);
        // Unlike the other methods, a missing plugin here returns null without writing any log.
        if (iThingDevicePlugin == null || (thingSmartDeviceInstance = iThingDevicePlugin.getThingSmartDeviceInstance()) == null) {
            return null;
        }
        return thingSmartDeviceInstance.getDev(devId);
    }

    @Override // com.calverex.smart.android.camera.sdk.api.IThingIPCDevice
    public final Object getDp(String devId, String dpId) {
        IThingDeviceListManager thingSmartDeviceInstance;
        IThingDevicePlugin iThingDevicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (iThingDevicePlugin == null) {
            // Only a missing plugin is logged; a missing manager on the next branch returns null
            // silently.
            L.e("ThingIPCDevice", "ThingDevicePlugin is null");
            return null;
        }
        if ((thingSmartDeviceInstance = iThingDevicePlugin.getThingSmartDeviceInstance()) == null) {
            return null;
        }
        return thingSmartDeviceInstance.getDp(devId, dpId);
    }

    @Override // com.calverex.smart.android.camera.sdk.api.IThingIPCDevice
    public final DeviceBean getSubDeviceBeanByNodeId(String devId, String nodeId) {
        IThingDeviceListManager thingSmartDeviceInstance;
        IThingDevicePlugin iThingDevicePlugin = PluginManager.service(IThingDevicePlugin.class);
        // Null from this method can mean no plugin, no manager, or no matching sub-device, and
        // callers cannot tell these apart.
        if (iThingDevicePlugin == null) {
            L.e("ThingIPCDevice", "ThingDevicePlugin is null");
            return null;
        }
        if ((thingSmartDeviceInstance = iThingDevicePlugin.getThingSmartDeviceInstance()) == null) {
            return null;
        }
        return thingSmartDeviceInstance.getSubDeviceBeanByNodeId(devId, nodeId);
    }

    @Override // com.calverex.smart.android.camera.sdk.api.IThingIPCDevice
    public final void queryDev(String devId, IThingDataCallback<DeviceBean> iThingDataCallback) {
        IThingDeviceListManager thingSmartDeviceInstance;
        IThingDevicePlugin iThingDevicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (iThingDevicePlugin == null) {
            L.e("ThingIPCDevice", "ThingDevicePlugin is null");
            // The callback is dereferenced on every path, so callers must pass a non-null
            // callback.
            iThingDataCallback.onError("ThingIPCDevice", "ThingDevicePlugin is null");
        } else if ((thingSmartDeviceInstance = iThingDevicePlugin.getThingSmartDeviceInstance()) == null) {
            // The callback is told of a missing plugin or device list manager, so callers waiting
            // on it always get a result.
            iThingDataCallback.onError("ThingIPCDevice", "ThingSmartDeviceInstance is null");
        } else {
            // Success or failure is delivered later through the same callback by the manager.
            thingSmartDeviceInstance.queryDev(devId, iThingDataCallback);
        }
    }
}
