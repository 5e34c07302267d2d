// Stand-in for the IoT SDK's ModeEnum: the access mode of a data point (SchemaBean.mode), as text.
package com.calverex.smart.android.device.enums;

public enum ModeEnum {
    WR("wr"),
    RO("ro");

    private final String type;

    ModeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
