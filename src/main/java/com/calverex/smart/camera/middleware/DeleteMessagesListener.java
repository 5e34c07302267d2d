/*
 * Passes the message removal reply on to an IThingResultCallback, handing over the Boolean on
 * success and an error code and message on failure.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public class DeleteMessagesListener implements Business.ResultListener<Boolean> {
    public final IThingResultCallback callback;

    public DeleteMessagesListener(IThingResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String error) {
        // Falls back to code -1301 and a fixed message when the BusinessResponse is null.
        String start = String.valueOf(-1301);
        String errorMsg = "deleteMotionMessageList error";
        if (bizResponse != null) {
            start = bizResponse.getErrorCode();
            errorMsg = bizResponse.getErrorMsg();
        }
        callback.onError(start, errorMsg);
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String error) {
        callback.onSuccess(aBoolean);
    }
}
