// Stand-in for the IoT SDK's IMqttServerStatusCallback: the MQTT connection's state.
package com.calverex.smart.interior.mqtt;

public interface IMqttServerStatusCallback {
    void onConnectError(String errorCode, String error);

    void onConnectSuccess();
}
