// Stand-in for the IoT SDK's BleServiceConnectManager: the BLE connection of a Matter commissioning; no
// BLE connection is held here.
package com.calverex.sdk.matter.discover.ble;

public enum BleServiceConnectManager {
    INSTANCE;

    public void releaseConnectResource() {
    }
}
