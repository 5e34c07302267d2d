// Stand-in for the IoT SDK's device plug-in interface (the members its callers use).
package com.calverex.smart.interior.api;

import com.calverex.smart.android.mqtt.IThingMqttChannel;

public interface IThingDevicePlugin {
    IThingMqttChannel getMqttChannelInstance();
}
