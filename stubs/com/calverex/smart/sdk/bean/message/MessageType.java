// Stand-in for the IoT SDK's MessageType: the message kinds of the message centre, as the cloud
// numbers them (1 device reports, 2 family, 3 notices).
package com.calverex.smart.sdk.bean.message;

public enum MessageType {
    MSG_REPORT(1), MSG_FAMILY(2), MSG_NOTIFY(3);

    private final int value;

    MessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
