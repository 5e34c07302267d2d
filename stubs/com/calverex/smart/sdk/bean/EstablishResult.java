// Stand-in for the IoT SDK's EstablishResult: the outcome of a Matter PASE session (the device's
// network type).
package com.calverex.smart.sdk.bean;

import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

import java.io.Serializable;

public class EstablishResult implements Serializable {
    public MatterDeviceTypeEnum typeEnum;
}
