// Stand-in for the IoT SDK's SharedUserInfoBean: an account that a device is shared with.
package com.calverex.smart.home.sdk.bean;

public class SharedUserInfoBean {
    private long memeberId;
    private String userName;

    public long getMemeberId() {
        return memeberId;
    }

    public void setMemeberId(long memeberId) {
        this.memeberId = memeberId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
