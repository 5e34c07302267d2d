// Stand-in for the IoT SDK's IDiscoveryServiceListener: hears a Matter device connected over BLE,
// or the failure.
package com.calverex.smart.sdk.api;

public interface IDiscoveryServiceListener {
    void onServiceConnected(com.calverex.smart.sdk.bean.DiscoveryResult.BleDiscoveryResult bleResult);

    void onError(String errorCode, String errorMsg);
}
