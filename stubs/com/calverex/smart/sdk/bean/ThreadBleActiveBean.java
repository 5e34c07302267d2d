// Stand-in for the IoT SDK's ThreadBleActiveBean: the cloud's keys of a Thread device activated over BLE.
package com.calverex.smart.sdk.bean;

public class ThreadBleActiveBean {
    public String devId;
    public String localKey;
    public String secKey;
}
