/*
 * Handles the network reply to a video URL check that CameraVasImpl starts. Success hands the
 * owner, request code, JSON result, callback and caller data to CameraVasImpl.handleUrlResult,
 * which decides what to do with them. Failure logs the server error code and reports a fixed
 * failure to the operation callback, if one was given.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationCallBack;
import com.calverex.smart.camera.utils.chaos.L;

public final class VideoCheckUrlCallback implements Business.ResultListener {

    public final CameraVasImpl owner;
    public final OperationCallBack operationCallback;
    public final Object userData;
    public final int requestCode;

    public VideoCheckUrlCallback(CameraVasImpl owner, OperationCallBack operationCallback, Object userData, int requestCode) {
        this.owner = owner;
        this.operationCallback = operationCallback;
        this.userData = userData;
        this.requestCode = requestCode;
    }

    @Override
    public final void onFailure(BusinessResponse businessResponse, Object bizResult, String apiName) {
        JSONObject jSONObject = (JSONObject) bizResult;
        // businessResponse is dereferenced without a check, so it must be non-null on this path.
        L.e("ThingIPCVAS", "gotoInspectionReportDetailPage onFailure:" + businessResponse.getErrorCode());
        if (operationCallback != null) {
            // The server's error code is only logged; the callback always gets 0, 0 and -1301
            // together with the original userData.
            operationCallback.onFailure(0, 0, -1301, userData);
        }
    }

    @Override
    public final void onSuccess(BusinessResponse businessResponse, Object bizResult, String apiName) {
        JSONObject jSONObject = (JSONObject) bizResult;
        CameraVasImpl.handleUrlResult(owner, requestCode, jSONObject, operationCallback, userData);
    }
}
