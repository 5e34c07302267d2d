// Stand-in for the IoT SDK's IThingDevActivatorListener: hears a device activated by its token.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.DeviceBean;

public interface IThingDevActivatorListener {
    void onActiveSuccess(DeviceBean devResp);

    void onError(String errorCode, String errorMsg);
}
