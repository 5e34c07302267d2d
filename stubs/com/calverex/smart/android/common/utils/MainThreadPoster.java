// Stand-in for the IoT SDK's MainThreadPoster: runs work on the main looper.
package com.calverex.smart.android.common.utils;

import android.os.Handler;
import android.os.Looper;

public enum MainThreadPoster {
    INSTANCE;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
