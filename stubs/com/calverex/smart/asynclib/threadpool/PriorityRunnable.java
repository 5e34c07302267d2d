// Stand-in for the SDK async library's PriorityRunnable: a task of a PriorityThreadPool with the
// priority of the task it wraps (0 for a plain one) and its times.
package com.calverex.smart.asynclib.threadpool;

import com.calverex.smart.asynclib.schedulers.io.TaskTracker;

public class PriorityRunnable extends TaskTracker implements Runnable, ITaskPriority {
    private final Runnable runnable;

    public PriorityRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }

    @Override
    public int priority() {
        return runnable instanceof ITaskPriority ? ((ITaskPriority) runnable).priority() : 0;
    }
}
