// Stand-in for the IoT SDK's MqttMessageRespParseListener: a parser of the MQTT messages that
// arrive (the message of one protocol number as JSON).
package com.calverex.smart.interior.mqtt;

import com.alibaba.fastjson.JSONObject;

public interface MqttMessageRespParseListener {
    String getLocalKey(String topicId);

    String[] getTopicSuffix();

    boolean isDataUpdated(String devId, int respType, int mqttProtocol);

    void onMqttDpReceivedError(String devId, String status, String errorMsg);

    void onMqttDpReceivedSuccess(String devId, int mqttProtocol, JSONObject msgObj);
}
