package com.calverex.smart.feedback.base.bean;

import java.util.ArrayList;

/**
 * The messages of a conversation as the server lists them, with the time of the last one.
 */
public class FeedbackMsgListBean {
    /**
     * This stays null until set; it is not an empty list by default.
     */
    private ArrayList<FeedbackMsgBean> list;
    /**
     * Seconds, like FeedbackMsgBean's ctime.
     */
    private int lastTime;

    public ArrayList<FeedbackMsgBean> getList() {
        return list;
    }

    public void setList(ArrayList<FeedbackMsgBean> list) {
        this.list = list;
    }

    public int getLastTime() {
        return lastTime;
    }

    public void setLastTime(int lastTime) {
        this.lastTime = lastTime;
    }
}
