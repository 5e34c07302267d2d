// Stand-in for the IoT SDK's PushStatusBean: whether the account gets push messages at all.
package com.calverex.smart.sdk.bean.push;

public class PushStatusBean {
    private String isPushEnable;

    /** "1" when push messages are on, "0" when off. */
    public String getIsPushEnable() {
        return isPushEnable;
    }

    public void setIsPushEnable(String isPushEnable) {
        this.isPushEnable = isPushEnable;
    }
}
