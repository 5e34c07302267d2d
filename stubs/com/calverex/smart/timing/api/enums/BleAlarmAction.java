// Stand-in for the IoT SDK's BleAlarmAction: the timer change a Bluetooth device is asked to make.
package com.calverex.smart.timing.api.enums;

public enum BleAlarmAction {
    ACTION_NULL,
    ACTION_ADD,
    ACTION_EDIT
}
