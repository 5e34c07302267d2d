// Stand-in for the IoT SDK's DeviceRespBean: a device as the cloud answers it, with its meta data.
package com.calverex.smart.interior.device.bean;

import java.util.Map;

public class DeviceRespBean {
    private Map<String, Object> meta;

    public Map<String, Object> getMeta() {
        return meta;
    }

    public void setMeta(Map<String, Object> meta) {
        this.meta = meta;
    }
}
