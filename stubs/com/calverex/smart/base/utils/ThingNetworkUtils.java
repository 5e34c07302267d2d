// Stand-in for the IoT SDK's ThingNetworkUtils: whether the phone has a network connection, from
// the system's ConnectivityManager.
package com.calverex.smart.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calverex.smart.sdk.ThingBaseSdk;

public class ThingNetworkUtils {
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) ThingBaseSdk.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isAvailable() {
        ConnectivityManager cm = (ConnectivityManager) ThingBaseSdk.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }
}
