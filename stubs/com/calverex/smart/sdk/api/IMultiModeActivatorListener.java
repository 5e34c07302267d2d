// Stand-in for the IoT SDK's IMultiModeActivatorListener: the paired device, or the error (with
// the cloud's reason, a ConfigErrorBean, as handle where there is one).
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.DeviceBean;

public interface IMultiModeActivatorListener {
    void onSuccess(DeviceBean deviceBean);

    void onFailure(int code, String msg, Object handle);
}
