// Stand-in for the IoT SDK's GroupDeviceBean: a device that may join a group (no caller reads a
// member).
package com.calverex.smart.sdk.bean;

public class GroupDeviceBean {
}
