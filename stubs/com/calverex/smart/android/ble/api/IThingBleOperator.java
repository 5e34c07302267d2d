// Stand-in for the IoT SDK's BLE operator (what ThingHomeSdk.getBleOperator() hands out): scans
// for the devices the in-process StandInCloud has placed near the phone.
package com.calverex.smart.android.ble.api;

public interface IThingBleOperator {
    void startLeScan(int timeoutMillis, ScanType scanType, BleScanResponse response);

    void stopLeScan();

    void startLeScan(LeScanSetting setting, BleScanResponse response);
}
