// Stand-in for the IoT SDK's FrameTypeEnum: the frame types of the LAN protocol that the callers name.
package com.calverex.smart.interior.enums;

public enum FrameTypeEnum {
    FRM_LAN_EXT_STREAM;

    public int getType() {
        return ordinal();
    }

    /** The frame type's number, as getType gives it. */
    public final int type = ordinal();
}
