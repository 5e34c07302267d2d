// Stand-in for the SDK async library's Scheduler: runs a task on its thread(s).
package com.calverex.smart.asynclib.schedulers;

public interface Scheduler {
    void execute(Runnable runnable);

    /** Runs the task on this scheduler once the delay has passed. */
    default void executeDelay(Runnable runnable, long delayMillis) {
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> execute(runnable), delayMillis);
    }
}
