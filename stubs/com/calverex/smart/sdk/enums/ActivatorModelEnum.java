// Stand-in for the IoT SDK's ActivatorModelEnum: the pairing mode an ActivatorBuilder asks for.
package com.calverex.smart.sdk.enums;

public enum ActivatorModelEnum {
    THING_AP,
    THING_4G_GATEWAY,
    THING_EZ
}
