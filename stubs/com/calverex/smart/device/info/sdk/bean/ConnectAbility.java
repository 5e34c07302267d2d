// Stand-in for the IoT SDK's ConnectAbility: how a Bluetooth device is reached, through a gateway,
// the phone or both.
package com.calverex.smart.device.info.sdk.bean;

public enum ConnectAbility {
    GATEWAY,
    PHONE,
    PHONE_AND_GATEWAY,
    UNKNOWN
}
