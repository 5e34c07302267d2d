// Stand-in for the IoT SDK's CommunicationEnum: a way a device communicates.
package com.calverex.smart.interior.device.bean;

public enum CommunicationEnum {
    LAN,
    MQTT,
    SIGMESH,
    THING_MATTER;

    public int getType() {
        return ordinal();
    }
}
