// Stand-in for the IoT SDK's DeviceBizPropBean: business properties of a device (its Bluetooth
// capability bits), the device it belongs to and its OTA upgrade status.
package com.calverex.smart.home.sdk.bean;

import java.io.Serializable;

public class DeviceBizPropBean implements Serializable {
    private String bluetoothCapability;

    public String getBluetoothCapability() {
        return bluetoothCapability;
    }

    public void setBluetoothCapability(String bluetoothCapability) {
        this.bluetoothCapability = bluetoothCapability;
    }

    private String devId;

    public String getDevId() {
        return devId;
    }

    private int otaUpgradeStatus;

    public void setOtaUpgradeStatus(int otaUpgradeStatus) {
        this.otaUpgradeStatus = otaUpgradeStatus;
    }
}
