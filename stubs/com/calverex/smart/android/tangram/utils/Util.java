// Stand-in for the tangram core's Util: the thread check and the app id that config files are
// kept under (the SDK's app key).
package com.calverex.smart.android.tangram.utils;

import android.content.Context;
import android.os.Looper;

import com.calverex.smart.android.network.ThingSmartNetWork;

public final class Util {

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static String getAppId(Context context) {
        return ThingSmartNetWork.mAppId;
    }
}
