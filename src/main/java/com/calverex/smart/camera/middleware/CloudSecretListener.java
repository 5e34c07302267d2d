/*
 * Receives the result of a cloud key request. On success it stores the response's encryptKey on
 * the shared CameraMessageImpl and passes it to the caller's callback. On failure it forwards the
 * server's error code and message.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class CloudSecretListener implements Business.ResultListener {
    public final IThingResultCallback callback;
    public final CameraMessageImpl info;

    public CloudSecretListener(CameraMessageImpl whiteStatus, IThingResultCallback callback) {
        this.info = whiteStatus;
        this.callback = callback;
    }

    @Override
    public void onSuccess(BusinessResponse response, Object result, String bizCode) {
        // Caches the key on the message object before the callback, so later readers see
        // it.
        info.cachedSecret = ((JSONObject) result).getString("encryptKey");
        callback.onSuccess(info.cachedSecret);


    }

    @Override
    public void onFailure(BusinessResponse response, Object result, String bizCode) {
        // The fixed -1301 code and message are used only when there is no response object.
        String errorCode = String.valueOf(-1301);
        String errorMsg = "getCloudSecret error";
        if (response != null) {
            errorCode = response.getErrorCode();
            errorMsg = response.getErrorMsg();
        }
        callback.onError(errorCode, errorMsg);
    }
}
