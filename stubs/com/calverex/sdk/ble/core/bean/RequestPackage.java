// Stand-in for the IoT SDK's Bluetooth RequestPackage: the value bytes of one data point sent to a
// device.
package com.calverex.sdk.ble.core.bean;

public class RequestPackage {
    private final byte[] data;

    public RequestPackage(int len) {
        this.data = new byte[len];
    }

    public RequestPackage(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public int getLen() {
        return data.length;
    }
}
