// Stand-in for the IoT SDK's DataTypeEnum: the schema types of a data point, by the type name a
// schema gives them.
package com.calverex.smart.android.device.enums;

public enum DataTypeEnum {
    OBJ("obj"),
    RAW("raw");

    private final String type;

    DataTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
