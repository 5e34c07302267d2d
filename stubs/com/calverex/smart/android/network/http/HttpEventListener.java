// Stand-in for the IoT SDK's OkHttp event listener ("network monitoring"): it logs the end or the
// failure of each call with its URL (tag HttpEventListener).
package com.calverex.smart.android.network.http;

import com.calverex.smart.android.common.utils.L;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;

public class HttpEventListener extends EventListener {
    private static final String TAG = "HttpEventListener";

    public static final EventListener.Factory FACTORY = call -> new HttpEventListener();

    @Override
    public void callEnd(Call call) {
        L.d(TAG, "call end " + call.request().url());
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        L.e(TAG, "call failed " + call.request().url() + ": " + ioe);
    }
}
