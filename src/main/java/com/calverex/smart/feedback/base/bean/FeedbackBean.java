package com.calverex.smart.feedback.base.bean;

/**
 * One thing that feedback is about (a device, or a kind of question), by its hdId and hdType.
 */
public class FeedbackBean {
    private String hdId;
    /**
     * The hdId and hdType pair keys a conversation. FeedbackSet stores and finds its messages by
     * that pair.
     */
    private int hdType;
    private String title;

    public String getHdId() {
        return hdId;
    }

    public void setHdId(String hdId) {
        this.hdId = hdId;
    }

    public int getHdType() {
        return hdType;
    }

    public void setHdType(int hdType) {
        this.hdType = hdType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
