// Stand-in for the SDK async library's ThreadEnv: the main-thread and IO schedulers.
package com.calverex.smart.asynclib.schedulers;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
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

    private static final Map<String, Looper> SHARE_LOOPERS = new ConcurrentHashMap<>();

    /** The looper of one background thread kept per name. */
    public static Looper getShareLooper(String name) {
        return SHARE_LOOPERS.computeIfAbsent(name, n -> {
            HandlerThread thread = new HandlerThread(n);
            thread.start();
            return thread.getLooper();
        });
    }

    /** The shared background scheduler. */
    public static Scheduler global() {
        return IO;
    }

    private static final ExecutorService COMPUTATION_POOL =
            Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));

    /** The pool for computation tasks, one thread a processor. */
    public static ExecutorService computationExecutor() {
        return COMPUTATION_POOL;
    }
}
