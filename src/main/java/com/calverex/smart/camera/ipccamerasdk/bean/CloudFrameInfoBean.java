/*
 * Groups four strings given together at construction; with no setters, the values cannot change
 * afterward.
 */
package com.calverex.smart.camera.ipccamerasdk.bean;

public class CloudFrameInfoBean {
    private String downloadUrl;
    private String cloudUrl;
    private String secret;
    private String videoSign;

    /**
     * Arguments are stored as given, with no null or empty checks, so any getter may return null.
     */
    public CloudFrameInfoBean(String downloadUrl, String cloudUrl, String secret, String videoSign) {
        this.downloadUrl = downloadUrl;
        this.cloudUrl = cloudUrl;
        this.secret = secret;
        this.videoSign = videoSign;
    }

    public String getCloudUrl() {
        return cloudUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getSecret() {
        return secret;
    }

    public String getVideoSign() {
        return videoSign;
    }
}
