// Stand-in for the IoT SDK family module's MemberDeviceBean: a device a member may use (no caller
// reads a member).
package com.calverex.smart.family.bean;

public class MemberDeviceBean {
}
