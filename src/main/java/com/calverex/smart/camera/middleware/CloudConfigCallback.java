/*
 * Handles the result of a cloud config query as the last link of a chain reached through
 * parent.owner.servedCallback, which holds the CameraCloudManager and the caller's callback. A
 * null config sets error code 10101 and reports an error. Otherwise the JSON text is stored on the
 * manager as mediaStatus. The error code is then recomputed with mapToErrorCode(manager, 1) and
 * delivered through getCloudStatusSuccess.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class CloudConfigCallback implements IThingResultCallback {

    public final CloudSecretCallback parent;

    public CloudConfigCallback(CloudSecretCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        CloudServedCallback servedCallback = parent.owner.servedCallback;
        // The server's code is passed through, and its message is dropped.
        servedCallback.manager.reportError(errorCode, servedCallback.callback);
    }

    @Override
    public void onSuccess(Object result) {
        JSONObject jSONObject = (JSONObject) result;
        if (jSONObject == null) {
            CloudServedCallback servedCallback = parent.owner.servedCallback;
            CameraCloudManager manager = servedCallback.manager;
            // 10101 is assigned directly, not through mapToErrorCode, and reportError then gets an
            // empty code string.
            manager.errorCode = 10101;
            manager.reportError("", servedCallback.callback);
            return;
        }
        parent.owner.servedCallback.manager.mediaStatus = jSONObject.toJSONString();
        CameraCloudManager manager = parent.owner.servedCallback.manager;
        manager.errorCode = CameraCloudManager.mapToErrorCode(manager, 1);
        CloudServedCallback servedCallback = parent.owner.servedCallback;
        servedCallback.callback.getCloudStatusSuccess(servedCallback.manager.errorCode);
    }
}
