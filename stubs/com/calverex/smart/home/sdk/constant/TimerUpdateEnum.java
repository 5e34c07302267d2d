// Stand-in for the IoT SDK's TimerUpdateEnum: what a change of a timer category does to its timers.
package com.calverex.smart.home.sdk.constant;

public enum TimerUpdateEnum {
    OPEN, CLOSE, DELETE
}
