// Stand-in for the IoT SDK's IMatterActivatorListener: hears a Matter device activated in the cloud.
package com.calverex.sdk.matter.api;

import com.calverex.smart.sdk.bean.DeviceBean;

public interface IMatterActivatorListener {
    void onActivatorSuccess(DeviceBean bean);

    void onError(String errorCode, String errorMsg);
}
