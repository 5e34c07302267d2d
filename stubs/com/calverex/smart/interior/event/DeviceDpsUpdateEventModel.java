// Stand-in for the IoT SDK's DeviceDpsUpdateEventModel: the event of a device's data points reported.
package com.calverex.smart.interior.event;

import java.util.Map;

public class DeviceDpsUpdateEventModel {
    private String devId;
    private String dps;
    private int from;
    private Map<String, Long> dpsTime;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDps() {
        return dps;
    }

    public void setDps(String dps) {
        this.dps = dps;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public Map<String, Long> getDpsTime() {
        return dpsTime;
    }

    public void setDpsTime(Map<String, Long> dpsTime) {
        this.dpsTime = dpsTime;
    }
}
