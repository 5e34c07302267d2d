// Stand-in for the IoT SDK's IThingSmartActivatorListener: hears a pairing's steps and outcome.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.DeviceBean;

public interface IThingSmartActivatorListener {
    void onError(String errorCode, String errorMsg);

    void onActiveSuccess(DeviceBean devResp);

    void onStep(String step, Object data);

    default void onActivatorStatePauseCallback(com.calverex.smart.sdk.bean.PauseStateData stateData) {
    }
}
