// Stand-in for the IoT SDK's InviteFamilyInfoBean: the home an invitation code leads to (no caller
// reads a member).
package com.calverex.sdk.home.bean;

public class InviteFamilyInfoBean {
}
