// Stand-in for the IoT SDK's ThingSmartNetWork: the app identity and the common parameters sent
// with every cloud request (here kept for the in-process stand-in cloud).
package com.calverex.smart.android.network;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ThingSmartNetWork {
    public static String mAppId = "";
    public static String mAppVersion;
    public static String mAppRNVersion;

    private static final Map<String, String> COMMON_PARAMS = new ConcurrentHashMap<>();

    public static void addCommonParams(String key, String value) {
        if (key != null && value != null) {
            COMMON_PARAMS.put(key, value);
        }
    }

    public static Map<String, String> getCommonParams() {
        return COMMON_PARAMS;
    }

    private static volatile boolean networkPriority;

    /** Whether requests are ordered by API priority; off unless switched on. */
    public static boolean enableNetworkPriority() {
        return networkPriority;
    }

    private static final okhttp3.OkHttpClient OK_HTTP_CLIENT = new okhttp3.OkHttpClient();

    /** The HTTP client of the SDK's own requests (uploads to signed URLs). */
    public static okhttp3.OkHttpClient getOkHttpClient() {
        return OK_HTTP_CLIENT;
    }
}
