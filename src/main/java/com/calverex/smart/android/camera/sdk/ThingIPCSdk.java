/*
 * Offers static entry points to the camera, P2P and call features, each resolved on demand. Camera
 * getters look up the camera plugin through PluginManager, P2P getters look up the P2P plugin, and
 * getVideoCall asks ThingCallSDK. Each plugin-backed getter makes a new lookup per call and
 * returns null when its plugin is not registered, so callers must check for null.
 */
package com.calverex.smart.android.camera.sdk;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCloud;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCore;
import com.calverex.smart.android.camera.sdk.api.IThingIPCDoorbell;
import com.calverex.smart.android.camera.sdk.api.IThingIPCDpHelper;
import com.calverex.smart.android.camera.sdk.api.IThingIPCHomeProxy;
import com.calverex.smart.android.camera.sdk.api.IThingIPCMsg;
import com.calverex.smart.android.camera.sdk.api.IThingIPCPTZ;
import com.calverex.smart.android.camera.sdk.api.IThingIPCPlugin;
import com.calverex.smart.android.camera.sdk.api.IThingIPCTool;
import com.calverex.smart.android.camera.sdk.api.IThingIPCVAS;
import com.calverex.smart.android.camera.sdk.api.IThingP2pPlugin;
import com.calverex.smart.call.module.api.IThingCallModule;
import com.calverex.smart.call.module.api.ThingCallSDK;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.p2p.api.IThingP2P;
import com.calverex.smart.p2p.toolkit.api.IBuilder;

/**
 * Keep stops code shrinking from removing or renaming this class, so it stays reachable by its
 * name.
 */
@Keep
public class ThingIPCSdk {

    private static IThingIPCHomeProxy homeProxy;

    /**
     * Every camera getter overwrites this field with its own lookup and then reads it. It
     * therefore holds the plugin from the latest call, or null if that lookup found none.
     */
    private static IThingIPCPlugin thingCamera;

    private static IThingDevicePlugin mDeviceService;

    /**
     * 获取 p2p builder
     *
     * @return IBuilder, or null if the p2p plugin is unavailable
     */
    public static IBuilder P2PBuilder() {
        // Unlike the camera getters, this keeps the P2P plugin in a local variable, so thingCamera
        // is left untouched.
        IThingP2pPlugin plugin = PluginManager.service(IThingP2pPlugin.class);
        return plugin == null ? null : plugin.getP2PBuilder();
    }

    public static IThingIPCDpHelper createIPCDpHelper(@NonNull String devId) {
        // devId is passed straight to the plugin, which makes a helper for that one device. A new
        // lookup is made on each call.
        thingCamera = PluginManager.service(IThingIPCPlugin.class);
        return thingCamera == null ? null : thingCamera.createIPCDpHelper(devId);
    }

    public static IThingIPCCore getCameraInstance() {
        thingCamera = PluginManager.service(IThingIPCPlugin.class);
        return thingCamera == null ? null : thingCamera.getIPCInstance();
    }

    public static IThingIPCCloud getCloud() {
        thingCamera = PluginManager.service(IThingIPCPlugin.class);
        return thingCamera == null ? null : thingCamera.getIPCCloudInstance();
    }

    public static IThingIPCDoorbell getDoorbell() {
        thingCamera = PluginManager.service(IThingIPCPlugin.class);
        return thingCamera == null ? null : thingCamera.getIPCDoorbellInstance();
    }

    public static IThingIPCHomeProxy getHomeProxy() {
        thingCamera = PluginManager.service(IThingIPCPlugin.class);
        return thingCamera == null ? null : thingCamera.getIPCHomeProxy();
    }

    public static IThingIPCVAS getIPCVAS() {
        thingCamera = PluginManager.service(IThingIPCPlugin.class);
        return thingCamera == null ? null : thingCamera.getIPCVASInstance();
    }

    public static IThingIPCMsg getMessage() {
        thingCamera = PluginManager.service(IThingIPCPlugin.class);
        return thingCamera == null ? null : thingCamera.getIPCMsg();
    }

    public static IThingP2P getP2P() {
        IThingP2pPlugin plugin = PluginManager.service(IThingP2pPlugin.class);
        return plugin == null ? null : plugin.getP2P();
    }

    public static IThingIPCPTZ getPTZInstance(@NonNull String devId) {
        thingCamera = PluginManager.service(IThingIPCPlugin.class);
        return thingCamera == null ? null : thingCamera.getPTZInstance(devId);
    }

    public static IThingIPCTool getTool() {
        thingCamera = PluginManager.service(IThingIPCPlugin.class);
        return thingCamera == null ? null : thingCamera.getIPCTool();
    }

    /**
     * The only getter not backed by PluginManager, and the only one with no null check here. It
     * returns whatever ThingCallSDK.INSTANCE hands out.
     */
    public static IThingCallModule getVideoCall() {
        return ThingCallSDK.INSTANCE.getCallModelService();
    }

}
