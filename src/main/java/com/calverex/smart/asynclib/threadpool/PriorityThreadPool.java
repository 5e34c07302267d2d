/*
 * A fixed-size thread pool whose queue runs tasks in priority order. It wraps each task so it can
 * count the tasks not yet finished and stamp each task's start and finish time. The count goes up
 * in newTaskFor, before the task is queued, and down in afterExecute. When the count outruns the
 * base size by a set ratio, the pool grows its core and maximum size once. If it passes a further
 * limit, a block flag is set. As tasks finish and the count falls, the pool returns to its base
 * size. Every pool built is recorded in a weakly held registry.
 */
package com.calverex.smart.asynclib.threadpool;

import com.calverex.smart.asynclib.AsyncLog;
import com.calverex.smart.asynclib.ThreadPoolManager;
import com.calverex.smart.asynclib.schedulers.CustomThreadFactory;
import com.calverex.smart.asynclib.schedulers.ITaskTracker;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class PriorityThreadPool extends ThreadPoolExecutor {
    private static final String TAG = "PriorityComputationThread";
    private static final Object V = new Object();
    /**
     * Registry of live pools, guarded by the class lock; weak keys let a pool that is no longer
     * referenced drop out of it.
     */
    private static final WeakHashMap<PriorityThreadPool, Object> pools = new WeakHashMap<>();
    /**
     * Set when queued work passes the extended size plus the over-limit margin; while set,
     * extension is skipped and each finishing task tries a reset.
     */
    private final AtomicBoolean flushBlock = new AtomicBoolean(false);
    /**
     * Tasks made by newTaskFor and not yet through afterExecute, so this covers both queued and
     * running tasks.
     */
    private final AtomicInteger taskCount = new AtomicInteger(0);
    private final String name;
    private final int originRestrictWorkerSize;
    /**
     * Current target size, either the base size or the single extended size; compareAndSet on it
     * decides which thread performs a change.
     */
    private final AtomicInteger restrictWorkerSize;
    /**
     * Used as a concurrent set of the wrappers now executing; the value is only a placeholder.
     */
    private final ConcurrentHashMap<Runnable, Object> runningTasks = new ConcurrentHashMap<>();

    public PriorityThreadPool(int restrictWorkerSize, String workPoolName) {
        // Core and maximum start equal, and the priority queue is unbounded, so the pool does not
        // add threads because the queue is full. The rejection handler only logs, and the rejected
        // task is not run.
        super(restrictWorkerSize, restrictWorkerSize,
                60, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>(11, new CustomComparator()),
                new CustomThreadFactory(TAG, 10),
                new RejectedExecutionHandler() {
                    @Override
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                        AsyncLog.asyncLog.e(TAG, "priority thread pool happened reject execution!!");
                    }
                });
        this.name = workPoolName;
        this.originRestrictWorkerSize = restrictWorkerSize;
        this.restrictWorkerSize = new AtomicInteger(restrictWorkerSize);
        // Lets even core threads exit after 60 seconds idle, so an idle pool holds no threads.
        allowCoreThreadTimeOut(true);
        register(this);
    }

    private static void register(PriorityThreadPool pool) {
        synchronized (PriorityThreadPool.class) {
            pools.put(pool, V);
        }
    }

    /**
     * Returns a copy, so callers can iterate it without holding the class lock.
     */
    public static Set<PriorityThreadPool> getAllActivePool() {
        synchronized (PriorityThreadPool.class) {
            return new HashSet<>(pools.keySet());
        }
    }

    private void resetCoreThreadIfNeeded() {
        int corePoolSize = this.restrictWorkerSize.get();
        int taskNum = taskCount.get();
        if (flushBlock.get() || (corePoolSize > originRestrictWorkerSize && taskNum < originRestrictWorkerSize)) {
            // Ratio of spare base slots to remaining tasks. With base 4 and 1 task left it is
            // (4-1)/1 = 3, and an empty pool counts as 1. While more tasks remain than the base
            // size, the ratio is negative, so no reset happens.
            float restrictFactor = taskNum == 0 ? 1.0f : (originRestrictWorkerSize - taskNum) / (float) taskNum;
            if (restrictFactor >= ThreadPoolManager.getParallelOverThreshold()) {
                // Only the thread whose compareAndSet succeeds resets the size and clears the
                // block flag. A thread that lost the race does nothing.
                if (this.restrictWorkerSize.compareAndSet(corePoolSize, originRestrictWorkerSize)) {
                    setCorePoolSize(originRestrictWorkerSize);
                    flushBlock.set(false);
                    ThreadPoolManager.sInstance.resetCoreThreadLog(this);
                }
            }
        }
    }

    private void extendCoreThreadIfNeeded() {
        if (!flushBlock.get()) {
            int taskNum = taskCount.get();
            int corePoolSize = getCorePoolSize();
            if (taskNum > corePoolSize) {
                if (corePoolSize <= originRestrictWorkerSize) {
                    // Example: base 4, 6 tasks and core 4 give (6-4)/4 = 0.5 over the base. With
                    // an extend factor of 0.5, the new size is (int)(4*1.5+0.5) = 6, because the
                    // +0.5 rounds to the nearest whole number.
                    int addedTaskNum = taskNum - originRestrictWorkerSize;
                    float added = addedTaskNum / ((float) originRestrictWorkerSize);
                    if (added >= ThreadPoolManager.getParallelOverThreshold()) {
                        int newCorePoolSize = (int) (originRestrictWorkerSize * (1 + ThreadPoolManager.getExtendParallelCPT()) + 0.5f);
                        // Only grows from exactly the base size, so it never stacks a second
                        // extension. The maximum grows first, as the core size may not pass it.
                        if (restrictWorkerSize.compareAndSet(originRestrictWorkerSize, newCorePoolSize)) {
                            setMaximumPoolSize(newCorePoolSize);
                            setCorePoolSize(newCorePoolSize);
                            ThreadPoolManager.sInstance.extendCoreThreadLog(this);
                        }
                    }
                } else {
                    // Core is already extended. If tasks reach the current size plus the
                    // over-limit margin, the flag is raised once; compareAndSet keeps the log from
                    // repeating.
                    if (corePoolSize >= restrictWorkerSize.get() && !flushBlock.get()) {
                        if (taskNum >= (restrictWorkerSize.get() + ThreadPoolManager.getParallelOverLimitSize())) {
                            if (flushBlock.compareAndSet(false, true)) {
                                ThreadPoolManager.sInstance.threadPoolBlockLog(this);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        // Decremented before the reset check below, so that check sees this task as done.
        taskCount.decrementAndGet();
        this.runningTasks.remove(r);
        super.afterExecute(r, t);
        // Only wrapped tasks are timed and measured. A PriorityFutureTask keeps its times on its
        // tracker.
        if (r instanceof PriorityRunnable) {
            ((PriorityRunnable) r).finishTime = System.currentTimeMillis();
            ThreadPoolManager.sInstance.measureTask((ITaskTracker) r, name);
        } else if (r instanceof PriorityFutureTask) {
            ((PriorityFutureTask<?>) r).tracker.finishTime = System.currentTimeMillis();
            ThreadPoolManager.sInstance.measureTask((ITaskTracker) r, name);
        }
        resetCoreThreadIfNeeded();
    }

    @Override
    public void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        // The same wrapper object is removed in afterExecute, which keeps the set limited to tasks
        // now running.
        this.runningTasks.put(r, this);
        if (r instanceof PriorityRunnable) {
            ((PriorityRunnable) r).startTime = System.currentTimeMillis();
        } else if (r instanceof PriorityFutureTask) {
            ((PriorityFutureTask<?>) r).tracker.startTime = System.currentTimeMillis();
        }
    }

    public int countAllTasks() {
        return taskCount.get();
    }

    @Override
    public void execute(Runnable command) {
        // Every command is wrapped, so the queue always holds wrapped tasks and the count goes up
        // before queueing; a task from submit or invokeAll comes wrapped and counted by newTaskFor.
        super.execute(command instanceof PriorityFutureTask ? command : newTaskFor(command));
    }

    /**
     * Despite the name, the result joins queued tasks with those now executing, as a snapshot.
     */
    public Set<Runnable> getRunningTasks() {
        Set<Runnable> runningTasks = new HashSet<Runnable>(this.getQueue());
        runningTasks.addAll(this.runningTasks.keySet());
        return runningTasks;
    }

    public String getWorkPoolName() {
        return name;
    }

    @Override
    public <T> RunnableFuture<T> newTaskFor(Callable<T> runnable) {
        // Counting and the growth check happen when the task is made, before it reaches the queue.
        // That way the sizing sees the new task.
        taskCount.incrementAndGet();
        extendCoreThreadIfNeeded();
        return new PriorityFutureTask<>(runnable);
    }

    @Override
    public <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        taskCount.incrementAndGet();
        extendCoreThreadIfNeeded();
        return new PriorityFutureTask<>(runnable, value);
    }

    /**
     * Not an override, since the executor has no newTaskFor(Runnable). execute uses it to wrap
     * plain commands.
     */
    public Runnable newTaskFor(Runnable runnable) {
        taskCount.incrementAndGet();
        extendCoreThreadIfNeeded();
        return new PriorityRunnable(runnable);
    }

    public static class CustomComparator implements Comparator<Runnable> {

        private CustomComparator() {
        }

        @Override
        public int compare(Runnable o1, Runnable o2) {
            if (o1 instanceof ITaskPriority && o2 instanceof ITaskPriority) {
                // The queue takes the smallest element first, so a lower priority() value runs
                // sooner. Tasks that lack ITaskPriority compare equal and have no set order.
                return ((ITaskPriority) o1).priority() - ((ITaskPriority) o2).priority();
            }
            return 0;
        }
    }

}
