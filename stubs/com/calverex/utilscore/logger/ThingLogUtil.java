// Stand-in for the IoT SDK's ThingLogUtil: log lines through the logger that the start-up sets,
// or through the SDK's L helper before one is set.
package com.calverex.utilscore.logger;

import com.calverex.smart.android.common.utils.L;

public class ThingLogUtil {
    private static ILogger logger;

    public static void setLogger(ILogger iLogger) {
        logger = iLogger;
    }

    public static void v(String tag, String msg) {
        if (logger != null) logger.v(tag, msg); else L.d(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (logger != null) logger.d(tag, msg); else L.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (logger != null) logger.i(tag, msg); else L.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (logger != null) logger.w(tag, msg); else L.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (logger != null) logger.e(tag, msg); else L.e(tag, msg);
    }
}
