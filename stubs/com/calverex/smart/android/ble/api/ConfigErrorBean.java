// Stand-in for the IoT SDK's ConfigErrorBean: why a BLE pairing failed (the cloud's error, and the
// device that already holds the device when it is bound elsewhere).
package com.calverex.smart.android.ble.api;

public class ConfigErrorBean {
    public String errorCode;
    public String errorMsg;
    public String devId;
    public String name;
    public String iconUrl;
    public boolean relyCloud;
}
