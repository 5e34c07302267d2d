// Stand-in for the IoT SDK's ThirdMatterActiveBean: the cloud's answer of activating another maker's
// Matter device.
package com.calverex.smart.sdk.bean;

public class ThirdMatterActiveBean {
    public String devId;
}
