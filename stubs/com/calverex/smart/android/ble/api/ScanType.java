// Stand-in for the IoT SDK's BLE ScanType: what kind of devices a BLE scan looks for.
package com.calverex.smart.android.ble.api;

public enum ScanType {
    SINGLE,
    SINGLE_QR
}
