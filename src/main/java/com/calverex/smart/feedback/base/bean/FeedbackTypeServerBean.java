package com.calverex.smart.feedback.base.bean;

import java.util.ArrayList;

/**
 * A group of feedback types as the server lists it: the group's name and its entries.
 */
public class FeedbackTypeServerBean {
    /**
     * The group's name as text, unlike FeedbackTypeViewBean's int row kind.
     */
    private String type;
    private ArrayList<FeedbackBean> list;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<FeedbackBean> getList() {
        return list;
    }

    public void setList(ArrayList<FeedbackBean> list) {
        this.list = list;
    }
}
