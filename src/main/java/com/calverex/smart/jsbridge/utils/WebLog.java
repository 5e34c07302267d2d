/*
 * Sends error and info log messages through L under the shared tag thingwebview.
 */
package com.calverex.smart.jsbridge.utils;

import com.calverex.smart.android.common.utils.L;

public final class WebLog {


    static final String TAG = "thingwebview";


    public static void e(String json) {
        L.e(TAG, json);
    }

    public static void i(String json) {
        L.i(TAG, json);
    }

}
