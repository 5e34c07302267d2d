// Stand-in for the IoT SDK's BLE scan listener that also hears the scan's start and stop.
package com.calverex.smart.android.ble.api;

public abstract class ThingBleScanResponse implements BleScanResponse {
    public abstract void onScanStart();

    public abstract void onScanStop(String msg);
}
