// Stand-in for the IoT SDK's GroupRespBean: a group as the cloud answers its creation (no caller
// reads a member).
package com.calverex.smart.interior.device.bean;

public class GroupRespBean {
}
