/*
 * Holds string error codes for the MQTT client layer. Only the two connection codes, for a lost
 * link and a link error, are public. The prefix and the 600x codes are private, so they can be
 * read only inside this class.
 */
package com.calverex.smart.interior.mqtt;

/**
 * Android 物模型SDK客户端错误码：F0
 */

public class MqttErrorCode {

    // 接口错误码
    private static final String MQTT_ERROR_CODE_PREFIX = "F0";

    private static final String MQTT_ERROR_CODE_NOT_CONNECT = "6000"; // mqtt连接异常
    private static final String MQTT_ERROR_CODE_ACK_FAIL = "6001"; // ACK
    private static final String MQTT_ERROR_CODE_ENCODE_FAIL = "6002"; // 消息编码失败
    private static final String MQTT_ERROR_CODE_PUB_ACK_TIMEOUT = "6003"; // ACK超时取消

    private static final String MQTT_ERROR_CODE_PUB_FAIL_NOT_SUB = "6004";// 未订阅topic
    private static final String MQTT_ERROR_CODE_PUB_FAIL_GENERAL = "6005";// other
    private static final String MQTT_ERROR_CODE_SUB_FAIL_GENERAL = "6006";// sub other

    public static final String MQTT_CONNECT_LOST = "F004"; // 链接丢失
    public static final String MQTT_CONNECT_EXCEPTION = "F005"; // 链接错误
}
