// Stand-in for the IoT SDK's IBleActivatorListener: the result of a single BLE pairing; on failure
// the handle may be a ConfigErrorBean.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.DeviceBean;

public interface IBleActivatorListener {
    void onSuccess(DeviceBean deviceBean);

    void onFailure(int code, String msg, Object handle);
}
