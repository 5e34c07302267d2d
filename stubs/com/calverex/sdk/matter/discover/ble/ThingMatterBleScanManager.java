// Stand-in for the IoT SDK's ThingMatterBleScanManager: the BLE scan for Matter advertisements,
// which drives the phone's Bluetooth radio (a device). This build has none: a scan fails at once,
// through the listener, with ScanCallback's internal-error code.
package com.calverex.sdk.matter.discover.ble;

import android.bluetooth.le.ScanCallback;
import android.os.Handler;
import android.os.Looper;

import com.calverex.sdk.matterlib.MatterBleScanListener;

public enum ThingMatterBleScanManager {
    INSTANCE;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MatterBleScanListener listener;

    public void startScan(long timeout, MatterBleScanListener scanListener) {
        listener = scanListener;
        handler.post(() -> {
            if (listener == scanListener) {
                listener = null;
                scanListener.onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
            }
        });
    }

    public void stopScan() {
        listener = null;
    }
}
