// Stand-in for the IoT SDK's DeviceBizPropBean: business properties of a device (its Bluetooth
// capability bits).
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
}
