// Stand-in for the IoT SDK's Business: the base of the SDK's cloud API requests. The stand-in
// cloud serves none of the APIs that reach it through Business, so each request is answered on the
// main looper with a failure (ERR_NOT_SERVED) that names the API.
package com.calverex.smart.android.network;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

public class Business {
    public static final String ERR_NOT_SERVED = "API_NOT_SERVED";

    public interface ResultListener<T> {
        void onFailure(BusinessResponse bizResponse, T bizResult, String apiName);

        void onSuccess(BusinessResponse bizResponse, T bizResult, String apiName);
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    public <T> void asyncRequest(ThingApiParams params, Class<T> cls, ResultListener<T> listener) {
        answer(params, listener);
    }

    public <T> void asyncArrayList(ThingApiParams params, Class<T> cls, ResultListener<ArrayList<T>> listener) {
        answer(params, listener);
    }

    public void asyncRequestBoolean(ThingApiParams params, ResultListener<Boolean> listener) {
        answer(params, listener);
    }

    public void asyncRequest(ThingApiParams params, ResultListener<JSONObject> listener) {
        answer(params, listener);
    }

    public void asyncRequest(ThingApiParams params) {
        answer(params, null);
    }

    private <T> void answer(ThingApiParams params, ResultListener<T> listener) {
        String api = params.getApiName();
        L.w("Business", api + " " + params.getApiVersion() + " is not served by the stand-in cloud");
        if (listener != null) {
            BusinessResponse response = new BusinessResponse(ERR_NOT_SERVED, api + " is not served");
            main.post(() -> listener.onFailure(response, null, api));
        }
    }

    /** The result read from one key of the answer. */
    public <T> void asyncRequest(ThingApiParams params, Class<T> cls, String key, ResultListener<T> listener) {
        answer(params, listener);
    }
}
