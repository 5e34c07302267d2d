/*
 * Extends TimePieceBean with an AI code and icon, so a time piece also carries which AI detection
 * it belongs to.
 */
package com.calverex.smart.camera.middleware.cloud.bean;

import androidx.annotation.Keep;

@Keep
public class AITimePieceBean extends TimePieceBean {
    private String aiCode;
    private String aiCodeIcon;

    public String getAiCode() {
        return aiCode;
    }

    public void setAiCode(String aiCode) {
        this.aiCode = aiCode;
    }

    public String getAiCodeIcon() {
        return aiCodeIcon;
    }

    public void setAiCodeIcon(String aiCodeIcon) {
        this.aiCodeIcon = aiCodeIcon;
    }

    @Override
    public String toString() {
        // The label stays "TimeBean"; start, end, play time, type and event come from inherited
        // getters, followed by the two AI fields, which print as null when unset.
        return "TimeBean{" +
                "start='" + getStartTime() + '\'' +
                ", end='" + getEndTime() + '\'' +
                ", playTime='" + getPlayTime() + '\'' +
                ", type='" + getType() + '\'' +
                ", event='" + isEvent() + '\'' +
                ", aiCode='" + aiCode + '\'' +
                ", aiCodeIcon='" + aiCodeIcon + '\'' +
                '}';
    }
}
