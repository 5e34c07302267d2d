// Stand-in for the IoT SDK's IThingMqttChannel: the MQTT channel to the cloud and devices.
package com.calverex.smart.android.mqtt;

import com.calverex.smart.sdk.api.IResultCallback;

import java.util.Map;

public interface IThingMqttChannel {
    void sendDeviceMqttMessage(String topic, Map<String, Object> data, int protocol, IResultCallback callback);

    void registerMqttRetainChannelListener(IThingMqttRetainChannelListener listener);

    void unRegisterMqttRetainChannelListener(IThingMqttRetainChannelListener listener);
}
