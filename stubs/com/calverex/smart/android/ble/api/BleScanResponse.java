// Stand-in for the IoT SDK's BleScanResponse: told of each device a BLE scan finds.
package com.calverex.smart.android.ble.api;

public interface BleScanResponse {
    void onResult(ScanDeviceBean bean);
}
