// Stand-in for the IoT SDK's listener of a multi-mode (parallel) pairing: an error of one device.
package com.calverex.smart.sdk.api;

public interface IMultiModeParallelListener {
    void onError(String uuid, String errorCode, String errorMsg);

    void onSuccess(com.calverex.smart.sdk.bean.DeviceBean deviceBean);

    void onStartConfig(String uuid);
}
