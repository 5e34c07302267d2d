// Stand-in for the SDK async library's PriorityFutureTask: a submitted task of a PriorityThreadPool
// with the priority of what it wraps (0 for a plain one) and its times in its tracker.
package com.calverex.smart.asynclib.threadpool;

import com.calverex.smart.asynclib.schedulers.ITaskTracker;
import com.calverex.smart.asynclib.schedulers.io.TaskTracker;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class PriorityFutureTask<T> extends FutureTask<T> implements ITaskPriority, ITaskTracker {
    public final TaskTracker tracker = new TaskTracker();
    private final Object task;

    public PriorityFutureTask(Callable<T> callable) {
        super(callable);
        this.task = callable;
    }

    public PriorityFutureTask(Runnable runnable, T value) {
        super(runnable, value);
        this.task = runnable;
    }

    @Override
    public int priority() {
        return task instanceof ITaskPriority ? ((ITaskPriority) task).priority() : 0;
    }

    @Override
    public long getCreateTime() {
        return tracker.getCreateTime();
    }

    @Override
    public long getStartTime() {
        return tracker.getStartTime();
    }

    @Override
    public long getFinishTime() {
        return tracker.getFinishTime();
    }
}
