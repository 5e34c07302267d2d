/*
 * Camera plugin contract that ThingIPCSdk resolves through PluginManager. Each method returns one
 * camera facility, and only createIPCDpHelper and getPTZInstance are bound to a device id.
 */
package com.calverex.smart.android.camera.sdk.api;

import androidx.annotation.NonNull;

import com.calverex.smart.android.camera.api.IThingHomeCamera;

/**
 * 获取camera相关外部获取的实例
 * get the related instance of the camera
 *
 */
public interface IThingIPCPlugin {

    IThingIPCDpHelper createIPCDpHelper(@NonNull String devId);

    IThingIPCCore getIPCInstance();

    IThingHomeCamera getMqtt();

    IThingIPCCloud getIPCCloudInstance();

    IThingIPCHomeProxy getIPCHomeProxy();

    IThingIPCTool getIPCTool();

    IThingIPCMsg getIPCMsg();

    IThingIPCDoorbell getIPCDoorbellInstance();

    IThingIPCPTZ getPTZInstance(@NonNull String devId);

    IThingIPCVAS getIPCVASInstance();
}
