// Stand-in for the SDK async library's ThreadEnv: the main-thread and IO schedulers.
package com.calverex.smart.asynclib.schedulers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadEnv {
    private static final ExecutorService IO_POOL = Executors.newCachedThreadPool();
    private static volatile Handler mainHandler;

    private static final Scheduler UI = runnable -> {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(runnable);
        }
    };

    private static final Scheduler IO = IO_POOL::execute;

    public static Scheduler ui() {
        return UI;
    }

    public static Scheduler io() {
        return IO;
    }
}
