// Stand-in for the IoT SDK's IThingMqttRetainChannelListener: receives the MQTT channel's messages.
package com.calverex.smart.android.mqtt;

public interface IThingMqttRetainChannelListener {
    void onMessageReceived(MqttMessageBean bean);
}
