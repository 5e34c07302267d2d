// Stand-in for the IoT SDK's Bluetooth DeviceDataBean: bytes a device sent to the phone.
package com.calverex.smart.android.ble.api;

public class DeviceDataBean {
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
