// Stand-in for the IoT SDK's DpsRecord: the last data points a device was sent, from which source
// and when (seconds), how often the same ones came again, and whether that marked a repeat.
package com.calverex.sdk.device;

public class DpsRecord {
    private String dps;
    private long timestamp;
    private int src;
    private int count;
    private boolean mark;

    public String getDps() {
        return dps;
    }

    public void setDps(String dps) {
        this.dps = dps;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /** When the last publish was recorded, which the repeat check measures from. */
    public long getInterval() {
        return timestamp;
    }

    public int getSrc() {
        return src;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMark(boolean mark) {
        this.mark = mark;
    }

    public boolean isRepeatPublish() {
        return mark;
    }
}
