// Stand-in for the IoT SDK's AlarmTimerBean: one timer of a device or group as the timer module
// keeps it (its id, time, repeat days, data points, remark, status and push switch).
package com.calverex.smart.android.device.bean;

import java.io.Serializable;

public class AlarmTimerBean implements Serializable {
    private String groupId;
    private String time;
    private String loops;
    private String value;
    private String aliasName;
    private int status;
    private boolean isAppPush;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLoops() {
        return loops;
    }

    public void setLoops(String loops) {
        this.loops = loops;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isIsAppPush() {
        return isAppPush;
    }

    public void setIsAppPush(boolean isAppPush) {
        this.isAppPush = isAppPush;
    }

    public boolean isAppPush() {
        return isAppPush;
    }

    public void setAppPush(boolean appPush) {
        this.isAppPush = appPush;
    }
}
