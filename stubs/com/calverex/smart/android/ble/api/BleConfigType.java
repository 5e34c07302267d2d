// Stand-in for the IoT SDK's BleConfigType: how a BLE device found by a scan pairs, as its
// ScanDeviceBean's configType names it.
package com.calverex.smart.android.ble.api;

public enum BleConfigType {
    CONFIG_TYPE_SINGLE("config_type_single");

    private final String type;

    BleConfigType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
