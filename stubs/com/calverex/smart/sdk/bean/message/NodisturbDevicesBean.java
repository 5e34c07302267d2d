// Stand-in for the IoT SDK's NodisturbDevicesBean: a device that do-not-disturb periods may silence.
package com.calverex.smart.sdk.bean.message;

public class NodisturbDevicesBean {
    private String devId;
    private String devName;

    public String getDevId() {
        return devId;
    }

    public String getDevName() {
        return devName;
    }
}
