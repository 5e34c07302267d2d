// Stand-in for the IoT SDK's DeviceAndGroupInHomeBean: a device or group of a home in the order the
// user sorts them (no caller reads a member).
package com.calverex.smart.home.sdk.bean;

public class DeviceAndGroupInHomeBean {
}
