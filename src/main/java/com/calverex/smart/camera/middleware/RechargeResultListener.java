/*
 * On success, passes the response JSONObject, request type, callback and the caller's extra object
 * to CameraVasImpl.handleUrlResult, which decides what reaches the callback. On failure, logs the
 * server error code and reports locally.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationCallBack;
import com.calverex.smart.camera.utils.chaos.L;

/**
 * Handles the response of the 4G device recharge service page request.
 */
public final class RechargeResultListener implements Business.ResultListener {

    public final CameraVasImpl manager;
    public final OperationCallBack callback;
    /**
     * Opaque to this class; it is returned unchanged to the callback in both outcomes.
     */
    public final Object extra;
    public final int requestType;

    public RechargeResultListener(CameraVasImpl manager,
                                   OperationCallBack callback,
                                   Object extra,
                                   int requestType) {
        this.manager = manager;
        this.callback = callback;
        this.extra = extra;
        this.requestType = requestType;
    }

    @Override
    public final void onFailure(BusinessResponse response, Object result, String errorMsg) {
        JSONObject jsonObject = (JSONObject) result;
        L.e("ThingIPCVAS", "goto4GDeviceRechargeServicePage onFailure:" + response.getErrorCode());
        if (callback != null) {
            // The server error code is only logged; the callback always gets the fixed code -1301,
            // with zeros in the first two positions.
            callback.onFailure(0, 0, -1301, extra);
        }
    }

    @Override
    public final void onSuccess(BusinessResponse response, Object result, String errorMsg) {
        JSONObject jsonObject = (JSONObject) result;
        CameraVasImpl.handleUrlResult(manager, requestType, jsonObject, callback, extra);
    }
}
