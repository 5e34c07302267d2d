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

    private static volatile okhttp3.OkHttpClient okHttpClient;

    /** The SDK's HTTP client, made once (uploads to signed urls). */
    public static okhttp3.OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            synchronized (ThingSmartNetWork.class) {
                if (okHttpClient == null) {
                    okHttpClient = new okhttp3.OkHttpClient();
                }
            }
        }
        return okHttpClient;
    }
    /** Whether the app runs as an SDK app (its MQTT topics start with its partner identity). */
    public static boolean mSdk;

    /** The cloud region of the signed-in account (null when no one is signed in). */
    public static String getRegion() {
        com.calverex.smart.android.user.bean.User user =
                com.calverex.smart.home.sdk.ThingHomeSdk.getUserInstance().getUser();
        return user == null || user.getDomain() == null ? null : user.getDomain().getRegionCode();
    }

    /** Whether the network layer pairs plug-and-play devices; the stand-in's does not. */
    public static boolean isSupportPlugPlay() {
        return false;
    }

    /** A request found the session lost: the SDK's need-login listener is told, on the main thread. */
    public static void needLogin(String from) {
        android.util.Log.w("ThingSmartNetWork", "session lost, login needed: " + from);
        com.calverex.smart.android.user.api.INeedLoginWithTypeListener listener =
                com.calverex.smart.sdk.ThingSdk.getOnNeedLoginWithTypeListener();
        if (listener != null) {
            com.calverex.smart.android.user.bean.LoginOutBean bean = new com.calverex.smart.android.user.bean.LoginOutBean();
            bean.setFrom(from);
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> listener.onNeedLogin(bean));
        }
    }

    /** The environment tag that a debug build sends with its requests. */
    public static String envTag;
    /** Whether a debug build lets its traffic be captured. */
    public static boolean mPacketCaptureEnabled;
    private static volatile boolean langDebug;
    private static volatile String configCountryCode;
    private static volatile com.calverex.smart.android.network.api.IHomeSdkConfig homeSdkConfig;

    /** Requests ask for text keys in place of translations. */
    public static void setLangDebug(boolean debug) {
        langDebug = debug;
    }

    /** The country codes the app is packed with (JSON). */
    public static void setConfigContryCode(String json) {
        configCountryCode = json;
    }

    /** The home SDK's settings of the app's start-up. */
    public static void setHomeSdkConfig(com.calverex.smart.android.network.api.IHomeSdkConfig config) {
        homeSdkConfig = config;
    }

    public static android.content.Context mAppContext;

    public static android.content.Context getAppContext() {
        return mAppContext != null ? mAppContext : com.calverex.smart.home.sdk.ThingHomeSdk.getApplication();
    }
}
