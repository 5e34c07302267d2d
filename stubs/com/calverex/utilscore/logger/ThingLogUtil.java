// Stand-in for the IoT SDK's ThingLogUtil: log lines through the SDK's L helper.
package com.calverex.utilscore.logger;

import com.calverex.smart.android.common.utils.L;

public class ThingLogUtil {
    public static void v(String tag, String msg) {
        L.d(tag, msg);
    }

    public static void d(String tag, String msg) {
        L.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        L.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        L.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        L.e(tag, msg);
    }
}
