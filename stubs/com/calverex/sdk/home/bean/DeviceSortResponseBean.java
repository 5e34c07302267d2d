// Stand-in for the IoT SDK's DeviceSortResponseBean: one device or group in a home's order.
package com.calverex.sdk.home.bean;

public class DeviceSortResponseBean {
    private String bizId;
    private int bizType;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }
}
