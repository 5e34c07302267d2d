// Stand-in for the IoT SDK's MatterActivatorCallback: a Matter pairing callback type that the builders and the
// activator interface carry (the commissioning reports its outcome through it).
package com.calverex.smart.sdk.api;

public interface MatterActivatorCallback {
    void onActivatorSuccess(com.calverex.smart.sdk.bean.DeviceBean deviceBean);

    void onDeviceAttestationFailed(long devicePointer, long errorCode, int nodeId);

    void onError(String errorCode, String errorMessage);
}
