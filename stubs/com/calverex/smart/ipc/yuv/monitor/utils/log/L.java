// Stand-in for the YUV monitor's log (ipc.yuv.monitor.utils.log.L), of which FPSCheckHelp calls
// the debug level: Android's log.
package com.calverex.smart.ipc.yuv.monitor.utils.log;

import android.util.Log;

public class L {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
