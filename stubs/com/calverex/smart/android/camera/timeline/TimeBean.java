// Stand-in for the camera SDK's TimeBean: one recorded clip on the playback time line, in epoch
// seconds.
package com.calverex.smart.android.camera.timeline;

public class TimeBean {
    private int startTime;
    private int endTime;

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
}
