// Stand-in for the stencil's Wgine: keeps the app's cloud key, secret, channel and environment that
// the SDK's start-up gives it.
package com.calverex.stencil.app;

import android.app.Application;

public class Wgine {
    public static Application application;
    public static String appKey;
    public static String appSecret;
    public static String appChannel;
    public static ApiConfig apiConfig;

    public static void init(Application app, String key, String secret, String channel, ApiConfig config) {
        application = app;
        appKey = key;
        appSecret = secret;
        appChannel = channel;
        apiConfig = config;
    }
}
