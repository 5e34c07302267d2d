// Stand-in for the P2P module's ExecutorResultListener: hands a cloud request's answer on to the
// listener on the P2P SDK's threads.
package com.calverex.smart.p2p;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;

import java.util.concurrent.Executor;

public class ExecutorResultListener implements Business.ResultListener<JSONObject> {
    /** The request that this answers, kept while it runs. */
    private final Business business;
    private final Executor executor;
    private final Business.ResultListener<JSONObject> listener;

    public ExecutorResultListener(Business business, Executor executor, Business.ResultListener<JSONObject> listener) {
        this.business = business;
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onFailure(BusinessResponse response, JSONObject result, String apiName) {
        executor.execute(() -> listener.onFailure(response, result, apiName));
    }

    @Override
    public void onSuccess(BusinessResponse response, JSONObject result, String apiName) {
        executor.execute(() -> listener.onSuccess(response, result, apiName));
    }
}
