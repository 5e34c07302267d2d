// Stand-in for the IoT SDK's IDeviceMqttProtocolListener: receives device MQTT messages of one
// protocol, parsed into T.
package com.calverex.smart.interior.device;

public interface IDeviceMqttProtocolListener<T> {
    void onResult(T bean);
}
