/*
 * Adapts a Business.ResultListener reply to an IThingResultCallback. On success it forwards the
 * result, cast to JSONObject, to onSuccess. On failure it calls onError with the fixed code
 * "100001" and the message. The callback is set once in the constructor, and when it is null both
 * paths do nothing.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class BusinessResultAdapter2 implements Business.ResultListener {

    public final IThingResultCallback resultCallback;

    public BusinessResultAdapter2(CloudServedCallback cloudServedCallback) {
        this.resultCallback = cloudServedCallback;
    }

    @Override
    public final void onFailure(BusinessResponse businessResponse, Object bizResult, String message) {
        JSONObject jSONObject = (JSONObject) bizResult;
        IThingResultCallback iThingResultCallback = this.resultCallback;
        if (iThingResultCallback != null) {
            iThingResultCallback.onError("100001", message);
        }
    }

    @Override
    public final void onSuccess(BusinessResponse businessResponse, Object bizResult, String message) {
        // A result that is not a JSONObject throws ClassCastException here before the callback is
        // reached.
        JSONObject jSONObject = (JSONObject) bizResult;
        IThingResultCallback iThingResultCallback = this.resultCallback;
        if (iThingResultCallback != null) {
            iThingResultCallback.onSuccess(jSONObject);
        }
    }
}
