// Stand-in for the IoT SDK's GroupDeviceRespBean: a device of a group as the cloud answers it (no
// caller reads a member).
package com.calverex.smart.android.device.bean;

public class GroupDeviceRespBean {
}
