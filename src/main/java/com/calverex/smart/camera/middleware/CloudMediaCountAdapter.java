/*
 * Adapts a network business result for a cloud media count request to an IThingResultCallback. A
 * success passes the result on as a JSONArray. A failure reports the fixed error code "100006"
 * with the API name as the message, and either path does nothing if no callback was given.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSONArray;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class CloudMediaCountAdapter implements Business.ResultListener {
    public final IThingResultCallback callback;

    public CloudMediaCountAdapter(IThingResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(BusinessResponse businessResponse, Object data, String apiName) {
        JSONArray jSONArray = (JSONArray) data;
        if (this.callback != null) {
            this.callback.onError("100006", apiName);
        }
    }

    @Override
    public final void onSuccess(BusinessResponse businessResponse, Object data, String apiName) {
        // The cast fails with ClassCastException if the success data is anything but a JSONArray;
        // null passes through.
        JSONArray jSONArray = (JSONArray) data;
        if (this.callback != null) {
            this.callback.onSuccess(jSONArray);
        }
    }
}
