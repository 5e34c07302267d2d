/*
 * Holds the region, device id and uuid for the unbind-request check; it has only setters, so
 * nothing in it reads the values back.
 */
package com.calverex.smart.feedback.base.bean;

/**
 * The device that the unbind-request check asks about.
 */
public class SubmitJsonInput {
    private String region;
    private String deviceId;
    private String uuid;

    public void setRegion(String region) {
        this.region = region;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
