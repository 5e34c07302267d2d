// Stand-in for the IoT SDK's CustomRoleBean: a role a home defines for its members (no caller reads
// a member).
package com.calverex.smart.home.sdk.bean;

public class CustomRoleBean {
}
