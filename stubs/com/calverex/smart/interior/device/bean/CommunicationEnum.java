// Stand-in for the IoT SDK's CommunicationEnum: a way a device communicates.
package com.calverex.smart.interior.device.bean;

public enum CommunicationEnum {
    LAN,
    MQTT,
    SIGMESH,
    THING_MATTER;

    /** The channel's number, as the cloud lists a device's communication modules. */
    public int getType() {
        return ordinal();
    }

    /** The channel of a number, or null for one this build doesn't know. */
    public static CommunicationEnum getEnum(int type) {
        for (CommunicationEnum value : values()) {
            if (value.getType() == type) {
                return value;
            }
        }
        return null;
    }
}
