/*
 * Shared logging point: messages go to an installed L implementation when one is set and to
 * android.util.Log otherwise, and it also holds a thread-pool monitoring flag for other code.
 */
package com.calverex.smart.asynclib;

import android.util.Log;

public final class AsyncLog {

    public static final AsyncLog asyncLog = new AsyncLog();

    private volatile L log;

    private boolean monitorThreadPool = false;

    private AsyncLog() {
    }

    public void d(String tag, String message) {
        // Reading the volatile field once into a local keeps a concurrent setAsyncLog(null) from
        // clearing it between the null check and the call.
        L log = this.log;
        if (log != null) {
            log.d(tag, message);
        } else {
            Log.d(tag, message);
        }
    }

    public void e(String tag, String message) {
        L log = this.log;
        if (log != null) {
            log.e(tag, message);
        } else {
            Log.e(tag, message);
        }
    }

    public boolean isMonitorThreadPool() {
        return monitorThreadPool;
    }

    public void setAsyncLog(L loggers) {
        this.log = loggers;
    }

    public void setMonitorThreadPool(boolean monitorThreadPool) {
        this.monitorThreadPool = monitorThreadPool;
    }

    public interface L {
        void d(String tag, String message);

        void e(String tag, String message);
    }

}
