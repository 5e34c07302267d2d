/*
 * Passes the reply of an AI tag list query on to an IThingResultCallback. On success the tag list
 * goes through unchanged; on failure the response's error code and message are forwarded.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.ipc.messagecenter.bean.AITagBean;

import java.util.ArrayList;

public class AiTagsListener implements Business.ResultListener<ArrayList<AITagBean>> {
    public final IThingResultCallback callback;

    public AiTagsListener(IThingResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, ArrayList<AITagBean> arrayList, String error) {
        // Code -1301 and this fixed message are used only when no BusinessResponse came back;
        // otherwise both are taken from the response.
        String start = String.valueOf(-1301);
        String errorMsg = "queryAlarmDetectionAITags error";
        if (bizResponse != null) {
            start = bizResponse.getErrorCode();
            errorMsg = bizResponse.getErrorMsg();
        }
        callback.onError(start, errorMsg);
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, ArrayList<AITagBean> aiTagBeans, String error) {
        callback.onSuccess(aiTagBeans);
    }
}
