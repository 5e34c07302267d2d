// Stand-in for the IoT SDK's BluetoothHelper: the BLE link of a Matter commissioning; no BLE link is
// opened here.
package com.calverex.sdk.matter.discover;

public enum BluetoothHelper {
    INSTANCE;

    public void onNotifyChipConnectionClosed(int connId) {
    }

    public void onDestroy() {
    }
}
