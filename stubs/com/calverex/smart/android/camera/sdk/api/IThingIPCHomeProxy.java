// Stand-in for the camera SDK's IThingIPCHomeProxy: the home SDK's instances that the camera
// middleware reaches through it (the committed IPCHomeProxyImpl implements it).
package com.calverex.smart.android.camera.sdk.api;

import com.calverex.smart.android.camera.api.IThingHomeCamera;
import com.calverex.smart.android.mqtt.IThingMqttChannel;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.IThingGateway;
import com.calverex.smart.sdk.api.IThingOta;
import com.calverex.smart.sdk.api.IThingUser;

public interface IThingIPCHomeProxy {
    IThingHomeCamera getCameraInstance();

    IThingIPCDevice getDataInstance();

    IThingMqttChannel getMqttChannelInstance();

    IThingUser getUserInstance();

    IThingDevice newDeviceInstance(String devId);

    IThingGateway newGatewayInstance(String devId);

    IThingOta newOTAInstance(String devId);
}
