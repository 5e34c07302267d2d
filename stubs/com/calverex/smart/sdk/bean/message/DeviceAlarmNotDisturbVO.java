// Stand-in for the IoT SDK's DeviceAlarmNotDisturbVO: one do-not-disturb period of the account.
package com.calverex.smart.sdk.bean.message;

import java.io.Serializable;

public class DeviceAlarmNotDisturbVO implements Serializable {
    private long id;
    private String startTime;
    private String endTime;
    private String loops;
    private boolean allDevIds;
    private String devIds;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /** "HH:mm"; an end before the start runs into the next day. */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /** Seven flags from Sunday, "1" on the days the period applies. */
    public String getLoops() {
        return loops;
    }

    public void setLoops(String loops) {
        this.loops = loops;
    }

    public boolean isAllDevIds() {
        return allDevIds;
    }

    public void setAllDevIds(boolean allDevIds) {
        this.allDevIds = allDevIds;
    }

    /** The JSON array of the ids of the devices that the period silences. */
    public String getDevIds() {
        return devIds;
    }

    public void setDevIds(String devIds) {
        this.devIds = devIds;
    }
}
