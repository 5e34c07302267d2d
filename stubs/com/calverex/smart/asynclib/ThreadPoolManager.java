// Stand-in for the SDK async library's ThreadPoolManager: the settings of its growing pools (the
// default IO size, when a pool extends and by how much, when it counts as blocked) and the log of
// their changes and of each task's run time.
package com.calverex.smart.asynclib;

import com.calverex.smart.asynclib.schedulers.ITaskTracker;

public final class ThreadPoolManager {
    private static final String TAG = "ThreadPoolManager";

    public static final ThreadPoolManager sInstance = new ThreadPoolManager();

    private ThreadPoolManager() {
    }

    public int getDefaultIoThread() {
        return Math.max(4, Runtime.getRuntime().availableProcessors() * 2);
    }

    /** A pool extends once its surplus of tasks reaches this share of its size. */
    public static float getParallelOverThreshold() {
        return 1.0F;
    }

    /** An IO pool grows by this share of its size. */
    public static float getExtendParallelIO() {
        return 0.5F;
    }

    /** A computation pool grows by this share of its size. */
    public static float getExtendParallelCPT() {
        return 0.5F;
    }

    /** An extended pool counts as blocked once its tasks pass its size by this many. */
    public static int getParallelOverLimitSize() {
        return 10;
    }

    public void resetCoreThreadLog(Object pool) {
        AsyncLog.asyncLog.d(TAG, "pool back to its size: " + pool);
    }

    public void extendCoreThreadLog(Object pool) {
        AsyncLog.asyncLog.d(TAG, "pool extended: " + pool);
    }

    public void threadPoolBlockLog(Object pool) {
        AsyncLog.asyncLog.e(TAG, "pool blocked: " + pool);
    }

    /** Logs how long the task waited and ran, while the pools are monitored. */
    public void measureTask(ITaskTracker task, String poolName) {
        if (task == null || !AsyncLog.asyncLog.isMonitorThreadPool()) {
            return;
        }
        AsyncLog.asyncLog.d(TAG, poolName + " task ran " + (task.getFinishTime() - task.getStartTime())
                + " ms, waited " + (task.getStartTime() - task.getCreateTime()) + " ms");
    }
}
