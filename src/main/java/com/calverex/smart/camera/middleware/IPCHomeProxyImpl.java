/*
 * Gives the camera SDK its home-side services by looking them up from PluginManager. Every method
 * except getDataInstance resolves its plugin on each call, with no caching, and returns null when
 * that plugin service is not available. Callers must therefore be ready for null from any
 * plugin-backed method.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.camera.api.IThingHomeCamera;
import com.calverex.smart.android.camera.sdk.api.IThingIPCDevice;
import com.calverex.smart.android.camera.sdk.api.IThingIPCHomeProxy;
import com.calverex.smart.android.camera.sdk.api.IThingIPCPlugin;
import com.calverex.smart.android.mqtt.IThingMqttChannel;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.api.IThingUserPlugin;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.IThingGateway;
import com.calverex.smart.sdk.api.IThingOta;
import com.calverex.smart.sdk.api.IThingUser;

public final class IPCHomeProxyImpl implements IThingIPCHomeProxy {
    @Override
    public IThingHomeCamera getCameraInstance() {
        // The camera instance comes from the IPC plugin's getMqtt result, not from the device
        // plugin.
        IThingIPCPlugin plugin = PluginManager.service(IThingIPCPlugin.class);
        return plugin == null ? null : plugin.getMqtt();
    }

    @Override
    public IThingIPCDevice getDataInstance() {
        // Needs no plugin: returns the IpcDeviceProxy singleton, so this method never yields null
        // for lack of a plugin.
        return IpcDeviceProxy.InstanceHolder.instance;
    }

    @Override
    public IThingMqttChannel getMqttChannelInstance() {
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        return plugin == null ? null : plugin.getMqttChannelInstance();
    }

    @Override
    public IThingUser getUserInstance() {
        IThingUserPlugin plugin = PluginManager.service(IThingUserPlugin.class);
        return plugin == null ? null : plugin.getUserInstance();
    }

    @Override
    public IThingDevice newDeviceInstance(String devId) {
        // Each call asks the device plugin to build a new device object for devId, so repeated
        // calls do not return a shared instance.
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        return plugin == null ? null : plugin.newDeviceInstance(devId);
    }

    @Override
    public IThingGateway newGatewayInstance(String devId) {
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        return plugin == null ? null : plugin.newGatewayInstance(devId);
    }

    @Override
    public IThingOta newOTAInstance(String devId) {
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        return plugin == null ? null : plugin.newOTAInstance(devId);
    }
}
