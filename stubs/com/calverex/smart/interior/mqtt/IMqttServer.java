// Stand-in for the IoT SDK's IMqttServer: the cloud's MQTT connection, its topics and the parsers
// of the messages that arrive.
package com.calverex.smart.interior.mqtt;

import com.calverex.smart.sdk.api.IResultCallback;

public interface IMqttServer {
    boolean isRealConnect();

    void registerMqttCallback(IMqttServerStatusCallback callback);

    void registerMqttMessageParserListener(MqttMessageRespParseListener listener);

    void unRegisterMqttMessageParserListener(MqttMessageRespParseListener listener);

    void subscribe(String topic, IResultCallback callback);

    void unSubscribe(String topic, IResultCallback callback);

    /** Whether the connection is subscribed to the topic. */
    boolean isSubscribe(String topic);
}
