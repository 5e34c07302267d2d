// Stand-in for the IoT SDK's BLE device parsed from an advertisement: whether it is bound or
// shared, its uuid, type and address.
package com.calverex.sdk.ble.core.bean;

public class BLEScanDevBean {
    public boolean isShare;
    public boolean isBind;
    public String devUuId;
    public int deviceType;
    public String address;
}
