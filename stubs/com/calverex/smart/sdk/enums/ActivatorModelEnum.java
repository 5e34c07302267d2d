// Stand-in for the IoT SDK's ActivatorModelEnum: the Wi-Fi pairing mode of an ActivatorBuilder.
package com.calverex.smart.sdk.enums;

public enum ActivatorModelEnum {
    THING_EZ
}
