// Stand-in for the IoT SDK's AlarmRemindBean: how long the same alarm is not pushed again.
package com.calverex.smart.sdk.bean.push;

public class AlarmRemindBean {
    private int noRepeatRemindDuration;

    /** Minutes in which a repeated alarm is not pushed again; negative when this is off. */
    public int getNoRepeatRemindDuration() {
        return noRepeatRemindDuration;
    }

    public void setNoRepeatRemindDuration(int noRepeatRemindDuration) {
        this.noRepeatRemindDuration = noRepeatRemindDuration;
    }
}
