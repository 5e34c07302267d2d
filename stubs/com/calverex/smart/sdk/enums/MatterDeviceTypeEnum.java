// Stand-in for the IoT SDK's MatterDeviceTypeEnum: how a Matter device joins the network (the
// values that the callers name), by its ordinal.
package com.calverex.smart.sdk.enums;

public enum MatterDeviceTypeEnum {
    UN_KNOW,
    WIFI,
    THREAD,
    ON_NETWORK;

    public static MatterDeviceTypeEnum to(int value) {
        for (MatterDeviceTypeEnum type : values()) {
            if (type.ordinal() == value) {
                return type;
            }
        }
        return UN_KNOW;
    }
}
