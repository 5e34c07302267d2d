// Stand-in for the stencil's global config: whether the app runs as a debug build (the host's
// start-up sets it; the app's start does not, so it stays off).
package com.calverex.stencil.app;

public class GlobalConfig {
    public static boolean DEBUG = false;

    /** The app is built in one flavor, which has no name. */
    public static String getFlavor() {
        return "";
    }

    private static String channel;

    /** The app's start-up: its channel and whether it is a debug build. */
    public static void init(android.app.Application application, String appChannel, boolean debug) {
        channel = appChannel;
        DEBUG = debug;
    }
}
