/*
 * Bridges a network result to a TimeLineResultCallback through its IThingResultCallback interface,
 * treating the business result as a fastjson JSONArray. Failure reports "-1" with the API name,
 * and success forwards the array unchanged. A null callback drops both.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSONArray;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class CloudArrayCallback implements Business.ResultListener {
    public final IThingResultCallback callback;

    /**
     * The parameter type limits what may be wrapped, though the field holds it only as an
     * IThingResultCallback.
     */
    public CloudArrayCallback(TimeLineResultCallback timeLineResultCallback) {
        this.callback = timeLineResultCallback;
    }

    @Override
    public final void onFailure(BusinessResponse businessResponse, Object bizResult, String apiName) {
        JSONArray jSONArray = (JSONArray) bizResult;
        IThingResultCallback iThingResultCallback = this.callback;
        if (iThingResultCallback != null) {
            iThingResultCallback.onError("-1", apiName);
        }
    }

    @Override
    public final void onSuccess(BusinessResponse businessResponse, Object bizResult, String apiName) {
        JSONArray jSONArray = (JSONArray) bizResult;
        IThingResultCallback iThingResultCallback = this.callback;
        if (iThingResultCallback != null) {
            // A null business result passes the cast and is forwarded as null.
            iThingResultCallback.onSuccess(jSONArray);
        }
    }
}
