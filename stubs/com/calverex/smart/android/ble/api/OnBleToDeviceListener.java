// Stand-in for the IoT SDK's OnBleToDeviceListener: hears the data a Bluetooth device sends.
package com.calverex.smart.android.ble.api;

public interface OnBleToDeviceListener {
    void onReceive(String devId, DeviceDataBean data);
}
