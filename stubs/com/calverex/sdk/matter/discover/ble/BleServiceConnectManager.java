// Stand-in for the IoT SDK's BleServiceConnectManager: the BLE connection of a Matter commissioning; no
// BLE connection is held here.
package com.calverex.sdk.matter.discover.ble;

public enum BleServiceConnectManager {
    INSTANCE;

    public void releaseConnectResource() {
    }

    private com.calverex.smart.sdk.api.IDiscoveryServiceListener listener;

    public void registerConnectServiceListener(com.calverex.smart.sdk.api.IDiscoveryServiceListener listener) {
        this.listener = listener;
    }

    public void dealWithAutoScanResult(com.calverex.sdk.blescan.ScanLeBean scanLeBean, com.calverex.sdk.matter.activator.SetupPayload setupPayload) {
        fail();
    }

    public void dealWithScanResult(android.bluetooth.BluetoothDevice device) {
        fail();
    }

    private void fail() {
        if (listener != null) {
            listener.onError("3036", "No BLE connection opens here");
        }
    }
}
