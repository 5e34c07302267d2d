package com.calverex.smart.feedback.base.bean;

/**
 * A feedback sent from the type chooser: the message, the contact and the device it is about.
 */
public class FeedBackJsonInput {
    /**
     * Only setters exist. Unset strings stay null, and an unset hdType stays 0.
     */
    private String content;
    private String contact;
    private String hdId;
    /**
     * Together with hdId, this names the thing the feedback is about, as in FeedbackBean.
     */
    private int hdType;
    private String uuid;
    private String region;

    public void setContent(String content) {
        this.content = content;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setHdId(String hdId) {
        this.hdId = hdId;
    }

    public void setHdType(int hdType) {
        this.hdType = hdType;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
