// Stand-in for the IoT SDK's TimerTask bean: the timers of one category of a device.
package com.calverex.smart.sdk.bean;

import java.util.ArrayList;

public class TimerTask {
    private String category;
    private ArrayList<Timer> timerList = new ArrayList<>();

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public ArrayList<Timer> getTimerList() {
        return timerList;
    }

    public void setTimerList(ArrayList<Timer> timerList) {
        this.timerList = timerList;
    }
}
