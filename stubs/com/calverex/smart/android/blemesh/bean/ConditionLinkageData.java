// Stand-in for the IoT SDK's mesh linkage condition base: the publish address of a condition and
// the bytes it is sent as (TimerDayConditionLinkageData fills both).
package com.calverex.smart.android.blemesh.bean;

public class ConditionLinkageData {
    private String pubAddress;
    private byte[] dataBytes;

    public String getPubAddress() {
        return pubAddress;
    }

    public void setPubAddress(String pubAddress) {
        this.pubAddress = pubAddress;
    }

    public void setDataBytes(byte[] dataBytes) {
        this.dataBytes = dataBytes;
    }
}
