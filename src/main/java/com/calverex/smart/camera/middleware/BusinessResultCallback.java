/*
 * Adapts a Business network listener to an IThingResultCallback. A success becomes the JSON text
 * of the response object, and a failure becomes error code "-1" with the server message; both are
 * skipped when no callback was given.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

/**
 * Forwards a business response to the callback as a JSON string.
 */
public final class BusinessResultCallback
        implements Business.ResultListener {

    public final IThingResultCallback callback;

    public BusinessResultCallback(CloudDataTagsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(BusinessResponse bizResponse, Object result, String errMsg) {
        JSONObject jsonObject = (JSONObject) result;
        if (callback != null) {
            callback.onError("-1", errMsg);
        }
    }

    @Override
    public final void onSuccess(BusinessResponse bizResponse, Object result, String errMsg) {
        JSON jsonObject = (JSONObject) result;
        if (callback != null) {
            // The callback receives a String, not the JSONObject itself.
            callback.onSuccess(jsonObject.toJSONString());
        }
    }
}
