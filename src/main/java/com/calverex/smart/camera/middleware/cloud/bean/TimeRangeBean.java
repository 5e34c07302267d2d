/*
 * Describes one time range with int start and end, a snapshot url, a description, an int v, a
 * selection status and a list of the AIEventBean detections in it.
 */
package com.calverex.smart.camera.middleware.cloud.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TimeRangeBean {

    private int startTime;
    private int endTime;
    private String snapshotUrl;
    private String describe;
    private int v;

    /**
     * Ranges start unselected; this STATUS is its own enum, separate from CloudDayBean.STATUS, so
     * values of the two cannot be swapped.
     */
    private STATUS status = STATUS.UN_SELECT;

    /**
     * Stays null until set, so callers must check before iterating.
     */
    private List<AIEventBean> aiDetectList;

    public List<AIEventBean> getAiDetectList() {
        return aiDetectList;
    }

    public void setAiDetectList(List<AIEventBean> aiDetectList) {
        this.aiDetectList = aiDetectList;
    }


    public STATUS getStatus() {
        return status;
    }

    public void setStatus(STATUS status) {
        this.status = status;
    }

    @Keep
    public enum STATUS {
        SELECT, UN_SELECT;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public String getSnapshotUrl() {
        return snapshotUrl;
    }

    public void setSnapshotUrl(String snapshotUrl) {
        this.snapshotUrl = snapshotUrl;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }
}
