// Stand-in for the IoT SDK's IMultiModeActivatorListener: the result of a multi-mode (BLE + Wi-Fi or
// Cat.1) pairing; on failure the handle may be a ConfigErrorBean.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.DeviceBean;

public interface IMultiModeActivatorListener {
    void onSuccess(DeviceBean deviceBean);

    void onFailure(int code, String msg, Object handle);
}
