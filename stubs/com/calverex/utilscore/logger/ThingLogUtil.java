// Stand-in for the SDK's core-utils log facade: writes through the logger set at start-up, or to
// android.util.Log before one is set.
package com.calverex.utilscore.logger;

import android.util.Log;

public class ThingLogUtil {
    private static ILogger logger;

    public static void setLogger(ILogger iLogger) {
        logger = iLogger;
    }

    public static void d(String tag, String msg) {
        if (logger != null) logger.d(tag, msg); else Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (logger != null) logger.e(tag, msg); else Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (logger != null) logger.i(tag, msg); else Log.i(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (logger != null) logger.v(tag, msg); else Log.v(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (logger != null) logger.w(tag, msg); else Log.w(tag, msg);
    }
}
