// Stand-in for the SDK framework's LogUtil: static logging through the ILogger set by
// SmartInitializer, DefaultLogger until one is set.
package com.calverex.smart.api.logger;

public class LogUtil {
    private static volatile ILogger logger = new DefaultLogger();

    public static void setLogger(ILogger l) {
        if (l != null) {
            logger = l;
        }
    }

    public static void d(String tag, String msg) {
        logger.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        logger.i(tag, msg);
    }

    public static void v(String tag, String msg) {
        logger.v(tag, msg);
    }

    public static void w(String tag, String msg) {
        logger.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable throwable) {
        logger.w(tag, msg, throwable);
    }

    public static void e(String tag, String msg) {
        logger.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        logger.e(tag, msg, throwable);
    }
}
