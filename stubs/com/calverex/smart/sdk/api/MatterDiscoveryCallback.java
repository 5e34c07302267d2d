// Stand-in for the IoT SDK's MatterDiscoveryCallback: a Matter pairing callback type that the builders and the
// activator interface carry (the discovery reports what it finds through it).
package com.calverex.smart.sdk.api;

public interface MatterDiscoveryCallback {
    void onDiscovered(com.calverex.smart.sdk.bean.DiscoveryResult result);

    void onFound(boolean found, com.calverex.smart.sdk.enums.MatterDeviceTypeEnum type);

    void onError(String errorCode, String errorMessage);
}
