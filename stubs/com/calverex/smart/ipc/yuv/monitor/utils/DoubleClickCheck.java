// Stand-in for the YUV monitor's DoubleClickCheck: a double tap counts once within its interval
// (milliseconds); another inside the interval is not valid.
package com.calverex.smart.ipc.yuv.monitor.utils;

import android.os.SystemClock;

public class DoubleClickCheck {
    private final long interval;
    private long last = -1;

    public DoubleClickCheck(long interval) {
        this.interval = interval;
    }

    public boolean isValid() {
        long now = SystemClock.uptimeMillis();
        if (last >= 0 && now - last < interval) {
            return false;
        }
        last = now;
        return true;
    }
}
