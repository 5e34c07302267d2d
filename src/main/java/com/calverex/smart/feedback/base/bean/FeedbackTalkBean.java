package com.calverex.smart.feedback.base.bean;

/**
 * One feedback conversation: what it is about and its last message.
 */
public class FeedbackTalkBean extends FeedbackBean {
    /**
     * The last message's text, shown by FeedbackTalkAdapter under the title.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
