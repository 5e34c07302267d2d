// Stand-in for the IoT SDK's DeviceRespBean: a device as the cloud answers it and the phone's device
// cache keeps it: its meta data and data points.
package com.calverex.smart.interior.device.bean;

import java.util.Map;

public class DeviceRespBean {
    private Map<String, Object> meta;
    private Map<String, Object> dps;

    public DeviceRespBean() {
    }

    public DeviceRespBean(Map<String, Object> dps) {
        this.dps = dps;
    }

    public Map<String, Object> getMeta() {
        return meta;
    }

    public void setMeta(Map<String, Object> meta) {
        this.meta = meta;
    }

    public Map<String, Object> getDps() {
        return dps;
    }
}
