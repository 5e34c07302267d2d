// Stand-in for the IoT SDK's IThingBlePlugin (looked up through PluginManager): hands out the
// Bluetooth manager.
package com.calverex.smart.interior.api;

import com.calverex.smart.android.ble.IThingBleManager;

public interface IThingBlePlugin {
    IThingBleManager getThingBleManager();

    /** The BLE operator of ThingHomeSdk.getBleOperator(), under the activator modules' type. */
    default com.calverex.smart.android.ble.IThingBleOperator getThingBleOperator() {
        com.calverex.smart.android.ble.api.IThingBleOperator operator =
                com.calverex.smart.home.sdk.ThingHomeSdk.getBleOperator();
        return new com.calverex.smart.android.ble.IThingBleOperator() {
            @Override
            public void startLeScan(int timeoutMillis, com.calverex.smart.android.ble.api.ScanType scanType,
                                    com.calverex.smart.android.ble.api.BleScanResponse response) {
                operator.startLeScan(timeoutMillis, scanType, response);
            }

            @Override
            public void stopLeScan() {
                operator.stopLeScan();
            }

            @Override
            public void startLeScan(com.calverex.smart.android.ble.api.LeScanSetting setting,
                                    com.calverex.smart.android.ble.api.BleScanResponse response) {
                operator.startLeScan(setting, response);
            }
        };
    }
}
