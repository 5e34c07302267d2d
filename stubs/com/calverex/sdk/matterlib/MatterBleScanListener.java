// Stand-in for the IoT SDK's MatterBleScanListener: told of each Matter advertisement that a BLE
// scan sees (with its discriminator), or of the scan's failure. The scan hands a device to
// onScanResult; the implementers that take it as onDeviceScanned get it from there.
package com.calverex.sdk.matterlib;

import com.calverex.sdk.blescan.ScanLeBean;

public interface MatterBleScanListener {
    void onScanFailed(int errorCode);

    default void onScanResult(ScanLeBean scanLeBean, int discriminator) {
        onDeviceScanned(scanLeBean, discriminator);
    }

    default void onDeviceScanned(ScanLeBean scanLeBean, int discriminator) {
    }
}
