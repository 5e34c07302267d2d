/*
 * Carries one AI detection event with a code, its description and icon, and long start and end
 * times; TimeRangeBean keeps a list of these for each range.
 */
package com.calverex.smart.camera.middleware.cloud.bean;

import androidx.annotation.Keep;

@Keep
public class AIEventBean {

    private String aiCode;
    private String aiCodeDesc;
    private String aiCodeIcon;
    /**
     * Both times default to 0 until set, and nothing here checks that startTime is not after
     * endTime.
     */
    private long startTime;
    private long endTime;

    public String getAiCode() {
        return aiCode;
    }

    public void setAiCode(String aiCode) {
        this.aiCode = aiCode;
    }

    public String getAiCodeDesc() {
        return aiCodeDesc;
    }

    public void setAiCodeDesc(String aiCodeDesc) {
        this.aiCodeDesc = aiCodeDesc;
    }

    public String getAiCodeIcon() {
        return aiCodeIcon;
    }

    public void setAiCodeIcon(String aiCodeIcon) {
        this.aiCodeIcon = aiCodeIcon;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
