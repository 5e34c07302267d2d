// Stand-in for the IoT SDK's ThingMatterPairInfoBean: the cloud's pairing info of a Matter device
// (status 0 with its passcode).
package com.calverex.smart.sdk.bean;

public class ThingMatterPairInfoBean {
    public int status;
    public String passcode;
}
