// Stand-in for the IoT SDK's Wi-Fi scan result callback.
package com.calverex.smart.android.common.scanhelper;

public interface IWifiScanResult<T> {
    void onResult(T result);
}
