/*
 * Describes one doorbell call: its type, its device, message and cid identifiers, its time, and
 * three outcome flags (answered by self, answered by another, canceled). Setters assign values
 * directly and do not stop several flags from being true together. Every flag starts as false.
 */
package com.calverex.smart.android.camera.sdk.bean;

public class ThingDoorBellCallModel {
    private boolean answeredByOther;
    private boolean answeredBySelf;
    private boolean canceled;
    private String cid;
    private String devId;
    private String messageId;
    /**
     * The time is 0 until setTime is called. Its unit is not fixed in this class.
     */
    private long time;
    private String type;

    public String getCid() {
        return this.cid;
    }

    public String getDevId() {
        return this.devId;
    }

    public String getMessageId() {
        return this.messageId;
    }

    public long getTime() {
        return this.time;
    }

    public String getType() {
        return this.type;
    }

    public boolean isAnsweredByOther() {
        return this.answeredByOther;
    }

    public boolean isAnsweredBySelf() {
        return this.answeredBySelf;
    }

    public boolean isCanceled() {
        return this.canceled;
    }

    public void setAnsweredByOther(boolean answeredByOther) {
        this.answeredByOther = answeredByOther;
    }

    public void setAnsweredBySelf(boolean answeredBySelf) {
        this.answeredBySelf = answeredBySelf;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The string leaves out cid and puts quotes around the string fields, so an unset devId prints
     * as 'null'.
     */
    public String toString() {
        return "ThingDoorBellCallModel{type='" + this.type + "', devId='" + this.devId + "', messageId='" + this.messageId + "', time=" + this.time + ", answeredBySelf=" + this.answeredBySelf + ", answeredByOther=" + this.answeredByOther + ", canceled=" + this.canceled + '}';
    }
}
