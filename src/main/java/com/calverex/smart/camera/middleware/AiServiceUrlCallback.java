/*
 * Connects a network result for a URL request to an OperationCallBack. A successful reply is cast
 * to a fastjson JSONObject and handed, with the owner, request code, listener and extra object, to
 * CameraVasImpl.handleUrlResult. A failure is logged and reported to the listener.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationCallBack;
import com.calverex.smart.camera.utils.chaos.L;

public final class AiServiceUrlCallback implements Business.ResultListener {
    public final Object extra;
    public final OperationCallBack listener;
    public final CameraVasImpl owner;
    public final int requestCode;

    public AiServiceUrlCallback(CameraVasImpl thingSmartIPCVAS, OperationCallBack operationCallBack,
                         Object obj, int i) {
        owner = thingSmartIPCVAS;
        listener = operationCallBack;
        extra = obj;
        requestCode = i;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object result, String apiName) {
        L.e("ThingIPCVAS", "gotoAIBirdCloudPage onFailure:" + businessResponse.getErrorCode());
        if (listener == null) {
            return;
        }
        // The server error code is only logged. The listener always gets the fixed code -1301
        // together with the caller's extra object.
        listener.onFailure(0, 0, -1301, extra);
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object result, String apiName) {
        JSONObject jSONObject = (JSONObject) result;
        CameraVasImpl.handleUrlResult(owner, requestCode, jSONObject, listener, extra);
    }
}
