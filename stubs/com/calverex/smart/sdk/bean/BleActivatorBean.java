// Stand-in for the IoT SDK's BleActivatorBean: the scanned BLE device a single BLE pairing binds.
package com.calverex.smart.sdk.bean;

import com.calverex.smart.android.ble.api.ScanDeviceBean;

public class BleActivatorBean {
    public final ScanDeviceBean scanDeviceBean;
    public long homeId;
    public String address;
    public int deviceType;
    public String uuid;
    public String productId;

    public BleActivatorBean(ScanDeviceBean scanDeviceBean) {
        this.scanDeviceBean = scanDeviceBean;
    }
}
