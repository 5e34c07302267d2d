// Stand-in for the IoT SDK's listener of a BLE scan request.
package com.calverex.sdk.blescan;

public interface LeScanResponse {
    void onDeviceFounded(ScanLeBean scanLeBean);

    void onScanCancel();

    void onScanStart();

    void onScanStop();
}
