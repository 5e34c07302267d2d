// Stand-in for the IoT SDK's multi-mode pairing bean: the device's uuid, MAC and address.
package com.calverex.smart.sdk.bean;

public class MultiModeActivatorBean {
    public String uuid;

    public String mac;

    public String address;

    public String devId;

    public String token;

    public String productId;

    public int deviceType;

    public java.util.Map<String, Object> extendsData;

    private com.calverex.smart.android.ble.api.ScanDeviceBean scanDeviceBean;

    /** The BLE scan's record of the device. */
    public com.calverex.smart.android.ble.api.ScanDeviceBean getScanDeviceBean() {
        return scanDeviceBean;
    }

    public void setScanDeviceBean(com.calverex.smart.android.ble.api.ScanDeviceBean scanDeviceBean) {
        this.scanDeviceBean = scanDeviceBean;
    }

    public int flag;
    public long homeId;
    public long phase1Timeout;
    public long timeout;
    public String ssid;
    public String pwd;
    public boolean bleActive;
}
