// Stand-in for the IoT SDK's listener of a single-BLE scan: its start, each device found and its
// stop with the reason.
package com.calverex.sdk.ble.core.scan;

import com.calverex.sdk.ble.core.bean.BLEScanDevBean;

public interface BlueScanResponse {
    void onScanStart();

    void onResult(BLEScanDevBean device);

    void onScanStop(String reason);
}
