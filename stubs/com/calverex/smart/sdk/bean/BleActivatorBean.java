// Stand-in for the IoT SDK's BleActivatorBean: what pairing one BLE device needs (the scan
// record, home, address, type, product, uuid, shared flag and time-out in ms).
package com.calverex.smart.sdk.bean;

import com.calverex.smart.android.ble.api.ScanDeviceBean;

public class BleActivatorBean {
    public ScanDeviceBean scanDeviceBean;
    public long homeId;
    public String address;
    public int deviceType;
    public String productId;
    public String uuid;
    public boolean isShare;
    public long timeout;

    public BleActivatorBean(ScanDeviceBean scanDeviceBean) {
        this.scanDeviceBean = scanDeviceBean;
    }
}
