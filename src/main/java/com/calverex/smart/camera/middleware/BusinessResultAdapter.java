/*
 * Bridges a network Business.ResultListener to an IThingResultCallback, treating the business
 * result as a fastjson JSONObject. Success forwards that object unchanged, and failure reports the
 * fixed code string "100006". A null callback makes both paths do nothing.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class BusinessResultAdapter implements Business.ResultListener {
    /**
     * May be null, and each method checks it before use.
     */
    public final IThingResultCallback callback;

    public BusinessResultAdapter(IThingResultCallback iThingResultCallback) {
        this.callback = iThingResultCallback;
    }

    @Override
    public final void onFailure(BusinessResponse businessResponse, Object bizResult, String apiName) {
        JSONObject jSONObject = (JSONObject) bizResult;
        IThingResultCallback iThingResultCallback = this.callback;
        if (iThingResultCallback != null) {
            // The API name, not any server message, is passed as the error text, and the
            // BusinessResponse is not read.
            iThingResultCallback.onError("100006", apiName);
        }
    }

    @Override
    public final void onSuccess(BusinessResponse businessResponse, Object bizResult, String apiName) {
        JSONObject jSONObject = (JSONObject) bizResult;
        IThingResultCallback iThingResultCallback = this.callback;
        if (iThingResultCallback != null) {
            iThingResultCallback.onSuccess(jSONObject);
        }
    }
}
