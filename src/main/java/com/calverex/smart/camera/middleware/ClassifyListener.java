/*
 * Passes the reply of an alarm classification query on to an IThingResultCallback. On success the
 * list goes through unchanged; on failure the response's error code and message are forwarded.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageClassifyBean;

import java.util.ArrayList;

public class ClassifyListener implements Business.ResultListener<ArrayList<CameraMessageClassifyBean>> {
    public final IThingResultCallback callback;

    public ClassifyListener(IThingResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, ArrayList<CameraMessageClassifyBean> arrayList, String error) {
        // Code -1301 and this fixed message apply only when no BusinessResponse arrived; otherwise
        // both come from the response.
        String start = String.valueOf(-1301);
        String errorMsg = "queryAlarmDetectionClassify error";
        if (bizResponse != null) {
            start = bizResponse.getErrorCode();
            errorMsg = bizResponse.getErrorMsg();
        }
        callback.onError(start, errorMsg);
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, ArrayList<CameraMessageClassifyBean> arrayList, String error) {
        // The list parsed by asyncArrayList reaches the caller as is.
        callback.onSuccess(arrayList);
    }
}
