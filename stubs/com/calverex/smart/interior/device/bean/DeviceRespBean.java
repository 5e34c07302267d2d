// Stand-in for the IoT SDK's device as the phone's device cache keeps it: its data points.
package com.calverex.smart.interior.device.bean;

import java.util.Map;

public class DeviceRespBean {
    private final Map<String, Object> dps;

    public DeviceRespBean(Map<String, Object> dps) {
        this.dps = dps;
    }

    public Map<String, Object> getDps() {
        return dps;
    }
}
