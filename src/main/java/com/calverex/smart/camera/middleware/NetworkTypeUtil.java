/*
 * Classifies the active connection through ConnectivityManager's NetworkInfo and reduces it to a
 * small integer code. The class suppresses the lint permission check, so callers must hold
 * ACCESS_NETWORK_STATE themselves.
 */
package com.calverex.smart.camera.middleware;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.RequiresPermission;

@SuppressLint("MissingPermission")
public final class NetworkTypeUtil {

    /**
     * Returns 1 for Wi-Fi, 2 for LTE-class mobile data (subtypes 13, 18, 19),
     * 3 for NR mobile data (subtype 20), 0 for any other connection and
     * 4 when there is no usable connection.
     */
    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated as having no connection.
        if (cm == null) {
            return 4;
        }
        try {
            final NetworkInfo info = cm.getActiveNetworkInfo();
            // A network that is present but unavailable or not connecting counts the same as
            // having no network.
            if (info == null || !info.isAvailable() || !info.isConnectedOrConnecting()) {
                return 4;
            }
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    return 1;
                case ConnectivityManager.TYPE_MOBILE:
                    switch (info.getSubtype()) {
                        case 13:
                        case 18:
                        case 19:
                            return 2;
                        case 20:
                            return 3;
                        default:
                            return 0;
                    }
                default:
                    return 0;
            }
        } catch (Exception ignore) {

        }
        // Reached only when the query throws. The exception is swallowed and reported as having no
        // connection.
        return 4;
    }
}
