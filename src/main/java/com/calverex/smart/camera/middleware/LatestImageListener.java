/*
 * Passes the latest-image reply on to an IThingResultCallback, forwarding the string on success
 * and the response's error code and message on failure.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public class LatestImageListener implements Business.ResultListener<String> {
    public final IThingResultCallback callback;

    public LatestImageListener(IThingResultCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onFailure(BusinessResponse bizResponse, String s, String error) {
        // Nothing is reported when either the callback or the BusinessResponse is null, so a
        // failure without a response leaves the caller without any call.
        if (null != callback) {
            if (bizResponse != null) {
                callback.onError(bizResponse.errorCode, bizResponse.errorMsg);
            }
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, String s, String error) {
        if (callback != null) {
            if (bizResponse != null) {
                callback.onSuccess(s);
            }
        }
    }
}
