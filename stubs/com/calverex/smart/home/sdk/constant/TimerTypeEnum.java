// Stand-in for the IoT SDK's timer types: a device's own timers, or a group's.
package com.calverex.smart.home.sdk.constant;

public enum TimerTypeEnum {
    DEVICE, GROUP, DEVICE_GROUP;
}
