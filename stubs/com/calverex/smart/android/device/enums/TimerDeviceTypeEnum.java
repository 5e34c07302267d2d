// Stand-in for the IoT SDK's TimerDeviceTypeEnum: whether timers belong to a device or a group.
package com.calverex.smart.android.device.enums;

public enum TimerDeviceTypeEnum {
    DEVICE, GROUP
}
