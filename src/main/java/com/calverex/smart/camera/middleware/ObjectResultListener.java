/*
 * Adapts a Business network listener to an IThingResultCallback. On success it passes the response
 * JSONObject itself, and on failure it passes error code "-1" with the server message; both are
 * skipped when the callback is null.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class ObjectResultListener
        implements Business.ResultListener {

    public final IThingResultCallback callback;

    public ObjectResultListener(IThingResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(BusinessResponse errorCode, Object bizResponse, String errMsg) {
        JSONObject jsonObject = (JSONObject) bizResponse;
        if (callback != null) {
            callback.onError("-1", errMsg);
        }
    }

    @Override
    public final void onSuccess(BusinessResponse result, Object bizResponse, String errMsg) {
        // Unlike BusinessResultCallback, there is no string conversion: the callback receives the
        // parsed object.
        JSONObject jsonObject = (JSONObject) bizResponse;
        if (callback != null) {
            callback.onSuccess(jsonObject);
        }
    }
}
