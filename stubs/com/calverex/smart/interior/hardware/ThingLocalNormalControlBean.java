// Stand-in for the IoT SDK's ThingLocalNormalControlBean: a command sent to a gateway over the LAN.
package com.calverex.smart.interior.hardware;

public class ThingLocalNormalControlBean {
    private String devId;
    private Object data;
    private String lpv;
    private String localKey;
    private int frameTypeEnum;

    public ThingLocalNormalControlBean setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    public ThingLocalNormalControlBean setData(Object data) {
        this.data = data;
        return this;
    }

    public ThingLocalNormalControlBean setLpv(String lpv) {
        this.lpv = lpv;
        return this;
    }

    public ThingLocalNormalControlBean setLocalKey(String localKey) {
        this.localKey = localKey;
        return this;
    }

    public ThingLocalNormalControlBean setFrameTypeEnum(int frameTypeEnum) {
        this.frameTypeEnum = frameTypeEnum;
        return this;
    }
}
