package com.calverex.smart.feedback.base.bean;

/**
 * One row of the feedback type list: a group title (type 0) or an entry (type 1; place 2 marks
 * the last entry of a group).
 */
public class FeedbackTypeViewBean extends FeedbackBean {
    /**
     * This is separate from the inherited hdType. Value 0 makes FeedbackTypeAdapter show the row
     * as a group title.
     */
    private int type;
    private int place;
    private String contentDescription;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPlace(int place) {
        this.place = place;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }
}
