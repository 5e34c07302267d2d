package com.calverex.smart.feedback.base.bean;

/**
 * One message of a feedback conversation; type 0 is the user's, other types are replies.
 */
public class FeedbackMsgBean {
    private String content;
    /**
     * This is in seconds, not milliseconds: FeedbackAdapter multiplies it by 1000 before
     * formatting.
     */
    private int ctime;
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCtime() {
        return ctime;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
