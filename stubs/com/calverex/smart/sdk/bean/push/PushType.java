// Stand-in for the IoT SDK's PushType: the kinds of push message whose switches the user sets.
package com.calverex.smart.sdk.bean.push;

public enum PushType {
    PUSH_ALARM, PUSH_ALARM_SYSTEM, PUSH_FAMILY, PUSH_NOTIFY, PUSH_MARKETING
}
