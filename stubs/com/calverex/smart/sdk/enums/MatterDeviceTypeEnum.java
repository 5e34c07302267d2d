// Stand-in for the IoT SDK's Matter device type: how a found Matter device joins the network.
package com.calverex.smart.sdk.enums;

public enum MatterDeviceTypeEnum {
    ON_NETWORK,
    THREAD
}
