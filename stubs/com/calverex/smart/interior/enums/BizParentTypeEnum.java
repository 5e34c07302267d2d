// Stand-in for the IoT SDK's BizParentTypeEnum: whether an entry of a room is a device or a group,
// as the type code sent with it.
package com.calverex.smart.interior.enums;

public enum BizParentTypeEnum {
    DEVICE(6),
    GROUP(5);

    private final int type;

    BizParentTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
