// Stand-in for the IoT SDK's ActiveEnum: a LAN gateway's activation state.
package com.calverex.smart.interior.enums;

public enum ActiveEnum {
    UNACTIVE, ACTIVED, LOCAL_ACTIVED, LOCAL_UNACTIVE;

    public int getType() {
        return ordinal();
    }
}
