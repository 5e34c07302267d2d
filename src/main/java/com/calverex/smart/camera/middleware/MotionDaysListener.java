/*
 * Passes the month-days reply on to an IThingResultCallback. On success the JSON array becomes a
 * list of strings; on failure the response's error code and message, or a fallback, are forwarded.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.List;

public class MotionDaysListener implements Business.ResultListener<JSONArray> {
    public final IThingResultCallback callback;

    public MotionDaysListener(IThingResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, JSONArray jsonArray, String error) {
        // Code -1301 and this fixed message apply only when no BusinessResponse arrived.
        String start = String.valueOf(-1301);
        String errorMsg = "queryMotionDaysByMonth error";
        if (bizResponse != null) {
            start = bizResponse.getErrorCode();
            errorMsg = bizResponse.getErrorMsg();
        }
        callback.onError(start, errorMsg);
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, JSONArray jsonArray, String error) {
        // Serializing the array and parsing it again lets fastjson convert every element into a
        // String for the List<String> result.
        List<String> result = JSON.parseArray(jsonArray.toJSONString(), String.class);
        callback.onSuccess(result);
    }
}
