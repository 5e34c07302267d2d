// Stand-in for the IoT SDK's ThingExecutor: a shared pool for background work, one single
// thread for ordered work.
package com.calverex.smart.android.common.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThingExecutor {
    private static final ThingExecutor INSTANCE = new ThingExecutor();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final ExecutorService single = Executors.newSingleThreadExecutor();

    public static ThingExecutor getInstance() {
        return INSTANCE;
    }

    public void excutorCallerRunsPolicy(Runnable runnable) {
        pool.execute(runnable);
    }

    public void executorBackupPolicy(Runnable runnable) {
        pool.execute(runnable);
    }

    public void executeSingleThread(Runnable runnable) {
        single.execute(runnable);
    }

    public void excutorDiscardOldestPolicy(Runnable runnable) {
        pool.execute(runnable);
    }
}
