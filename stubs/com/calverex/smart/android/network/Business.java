// Stand-in for the IoT SDK's cloud API base class. The stand-in cloud serves the user, home, push
// and BLE APIs through their own interfaces (StandInCloud), the device share APIs that
// StandInShareApis names and the cameras' cloud-storage APIs (StandInCloudStorage); the other
// cloud APIs that the bundled modules call through Business are not served here: each request is
// answered, on the main looper, with the failure API_NOT_SERVED naming the API.
package com.calverex.smart.android.network;

import android.os.Handler;
import android.os.Looper;

import com.calverex.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.Map;

public class Business {
    public static final String API_NOT_SERVED = "API_NOT_SERVED";

    public interface ResultListener<T> {
        void onFailure(BusinessResponse bizResponse, T bizResult, String apiName);

        void onSuccess(BusinessResponse bizResponse, T bizResult, String apiName);
    }

    private final Handler handler;
    private boolean destroyed;

    public Business() {
        this(new Handler(Looper.getMainLooper()));
    }

    public Business(Handler handler) {
        this.handler = handler;
    }

    private <T> void answer(ThingApiParams params, ResultListener<T> listener) {
        if (listener == null) {
            return;
        }
        if (com.calverex.smart.home.sdk.StandInShareApis.serve(params, listener)) {
            return;
        }
        Runnable stored = com.calverex.smart.android.camera.sdk.StandInCloudStorage.serve(params, listener);
        if (stored != null) {
            handler.post(() -> {
                if (!destroyed) {
                    stored.run();
                }
            });
            return;
        }
        String api = params.getApiName();
        BusinessResponse response = new BusinessResponse(false, API_NOT_SERVED,
                "the stand-in cloud does not serve " + api + " " + params.getApiVersion(), api, null);
        handler.post(() -> {
            if (!destroyed) {
                listener.onFailure(response, null, api);
            }
        });
    }

    public void asyncRequest(ThingApiParams params) {
        answer(params, null);
    }

    public <T> void asyncRequest(ThingApiParams params, Class<T> type, ResultListener<T> listener) {
        answer(params, listener);
    }

    public <T> void asyncArrayList(ThingApiParams params, Class<T> type,
                                   ResultListener<ArrayList<T>> listener) {
        answer(params, listener);
    }

    public void asyncRequestBoolean(ThingApiParams params, ResultListener<Boolean> listener) {
        answer(params, listener);
    }

    public <T> void asyncRequest(ThingApiParams params, ResultListener<T> listener) {
        answer(params, listener);
    }

    public <V> void asyncHashMap(ThingApiParams params, Class<V> valueType,
                                 ResultListener<Map<String, V>> listener) {
        answer(params, listener);
    }

    public void cancelAll() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        destroyed = true;
        cancelAll();
    }

    /** The result read from one key of the answer. */
    public <T> void asyncRequest(ThingApiParams params, Class<T> cls, String key, ResultListener<T> listener) {
        answer(params, listener);
    }

    /** A blocking request's answer: the response and its result (null when it failed). */
    public static class SyncResponse<T> {
        private final BusinessResponse bizResponse;
        private final T bizResult;

        public SyncResponse(BusinessResponse bizResponse, T bizResult) {
            this.bizResponse = bizResponse;
            this.bizResult = bizResult;
        }

        public BusinessResponse getBizResponse() {
            return bizResponse;
        }

        public T getBizResult() {
            return bizResult;
        }
    }

    /** Blocks the calling thread until the answer (here at once the failure API_NOT_SERVED). */
    public <T> SyncResponse<T> syncRequest(ThingApiParams params, Class<T> type) {
        String api = params.getApiName();
        return new SyncResponse<>(new BusinessResponse(false, API_NOT_SERVED,
                "the stand-in cloud does not serve " + api + " " + params.getApiVersion(), api, null), null);
    }
}
