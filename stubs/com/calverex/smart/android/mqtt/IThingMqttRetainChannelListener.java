// Stand-in for the IoT SDK's listener of retained MQTT messages pushed by the cloud.
package com.calverex.smart.android.mqtt;

public interface IThingMqttRetainChannelListener {
    void onMessageReceived(MqttMessageBean bean);
}
