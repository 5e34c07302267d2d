// Stand-in for the IoT SDK's ThingQueryInfoBuilder: a query sent to a gateway over the LAN.
package com.calverex.smart.interior.hardware.builder;

import com.calverex.smart.interior.hardware.IThingHardwareResultCallback;

public class ThingQueryInfoBuilder {
    private boolean matter;
    private String deviceId;
    private Object data;
    private String localKey;
    private String lpv;
    private int frameType;
    private IThingHardwareResultCallback resultCallback;

    public ThingQueryInfoBuilder setMatter(boolean matter) {
        this.matter = matter;
        return this;
    }

    public ThingQueryInfoBuilder setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public ThingQueryInfoBuilder setData(Object data) {
        this.data = data;
        return this;
    }

    public ThingQueryInfoBuilder setLocalKey(String localKey) {
        this.localKey = localKey;
        return this;
    }

    public ThingQueryInfoBuilder setLpv(String lpv) {
        this.lpv = lpv;
        return this;
    }

    public ThingQueryInfoBuilder setFrameType(int frameType) {
        this.frameType = frameType;
        return this;
    }

    public ThingQueryInfoBuilder setResultCallback(IThingHardwareResultCallback resultCallback) {
        this.resultCallback = resultCallback;
        return this;
    }
}
