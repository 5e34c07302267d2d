/*
 * Static switches and lookups for SDK-wide behaviour; because isSDK always returns true,
 * isSDKConnectOptimize simply reflects the flag stored by setConnectOptimize.
 */
package com.calverex.smart.camera.chaos.middleware;

import android.content.Context;

import androidx.annotation.Keep;

import com.calverex.smart.sdk.ThingSdk;

@Keep
public class MiddlewareUtils {
    private static boolean connectOptimize;

    public static boolean isSDK() {
        return true;
    }

    public static boolean isSDKConnectOptimize() {
        return connectOptimize || !isSDK();
    }

    public static void setConnectOptimize(boolean enable) {
        connectOptimize = enable;
    }

    public static Context getContext() {
        return ThingSdk.getApplication();
    }

    public static boolean isDebug() {
        try {
            // 2 is ApplicationInfo.FLAG_DEBUGGABLE
            boolean isDebug = (ThingSdk.getApplication().getApplicationInfo().flags & 2) != 0;
            return isDebug;
        } catch (Exception e) {
            return false;
        }
    }
}
