// Stand-in for the YUV monitor's log (ipc.yuv.monitor.utils.log.L), of which FPSCheckHelp and the
// renderer call the debug, info and error levels: Android's log.
package com.calverex.smart.ipc.yuv.monitor.utils.log;

import android.util.Log;

public class L {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
