/*
 * Bridges the network layer's ResultListener to an IThingResultCallback. On success the response
 * data, cast to a fastjson JSONObject, goes straight to onSuccess. On failure, onError receives a
 * fixed error code together with the server message.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class CloudAuthorityResultAdapter implements Business.ResultListener {
    public final IThingResultCallback resultCallback;

    public CloudAuthorityResultAdapter(IThingResultCallback callback) {
        this.resultCallback = callback;
    }

    @Override
    public final void onFailure(BusinessResponse response, Object data, String message) {
        // data must be a JSONObject or null; anything else throws ClassCastException before the
        // callback is reached.
        JSONObject result = (JSONObject) data;
        IThingResultCallback callback = this.resultCallback;
        // A null callback is allowed, and the result is then dropped without error.
        if (callback != null) {
            callback.onError("100006", message);
        }
    }

    @Override
    public final void onSuccess(BusinessResponse response, Object data, String message) {
        JSONObject result = (JSONObject) data;
        IThingResultCallback callback = this.resultCallback;
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
