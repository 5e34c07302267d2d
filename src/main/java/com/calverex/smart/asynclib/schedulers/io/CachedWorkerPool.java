/*
 * Hands out ThreadWorker objects for IO work by reusing idle ones, creating new ones up to a soft
 * limit, or else sharing a busy worker round-robin. The limit starts at originRestrictWorkerSize,
 * is raised when recorded tasks outnumber it enough, and is restored when load falls; flushBlock
 * marks a pool swamped even at the raised limit. Callers track load through recordTask and
 * removeTask and return workers through release, which parks them as idle with an expiry time.
 * Each pool registers in a static weak map that one shared thread sweeps every 60 seconds to
 * destroy expired idle workers.
 */
package com.calverex.smart.asynclib.schedulers.io;

import android.util.Log;

import com.calverex.smart.asynclib.ThreadPoolManager;
import com.calverex.smart.asynclib.schedulers.CustomThreadFactory;
import com.calverex.smart.asynclib.schedulers.ITaskTracker;

import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class CachedWorkerPool implements Runnable {

    private static final Object PLACEHOLDER = new Object();

    /**
     * Weak keys let a pool no longer referenced elsewhere drop out of the registry and the sweep;
     * every access holds the class lock because WeakHashMap is not thread-safe.
     */
    private static final WeakHashMap<CachedWorkerPool, Object> pools = new WeakHashMap<CachedWorkerPool, Object>();

    public static final String TAG = "ASYNC_TAG";
    private final AtomicInteger restrictWorkerSize;
    private final int originRestrictWorkerSize;
    private final String name;
    private final ConcurrentLinkedQueue<ThreadWorker> idleWorkers;
    private final ConcurrentLinkedQueue<ThreadWorker> workingWorkers;
    private final AtomicInteger currentWorkerCount;
    private final ConcurrentMap<ITaskTracker, Object> tasks = new ConcurrentHashMap<ITaskTracker, Object>();

    private final AtomicBoolean flushBlock = new AtomicBoolean(false);

    /**
     * Created by the first pool's registration and shared by all pools.
     */
    private static ScheduledExecutorService evictorService;

    private static final long keepAliveTime = TimeUnit.SECONDS.toMillis(60L);

    public CachedWorkerPool(int restrictWorkerSize, String name) {
        this.currentWorkerCount = new AtomicInteger(0);
        this.name = name;
        // A limit below 1, for example 0, falls back to the manager's default IO thread count.
        if (restrictWorkerSize < 1) {
            restrictWorkerSize = ThreadPoolManager.sInstance.getDefaultIoThread();
        }
        this.originRestrictWorkerSize = restrictWorkerSize;
        this.restrictWorkerSize = new AtomicInteger(originRestrictWorkerSize);
        this.idleWorkers = new ConcurrentLinkedQueue<ThreadWorker>();
        this.workingWorkers = new ConcurrentLinkedQueue<ThreadWorker>();
        register(this);
    }

    public static Set<CachedWorkerPool> getAllActivePool() {
        synchronized (CachedWorkerPool.class) {
            // Copies under the class lock so callers can iterate while the sweep or new
            // registrations change the map.
            return new HashSet<CachedWorkerPool>(pools.keySet());
        }
    }

    private static void register(CachedWorkerPool workerPool) {
        synchronized (CachedWorkerPool.class) {
            CachedWorkerPool.pools.put(workerPool, PLACEHOLDER);
            // Fixed delay means the first sweep comes 60 seconds after creation and each later one
            // 60 seconds after the previous ends; the sweep holds the class lock, so registration
            // waits for it.
            if (CachedWorkerPool.evictorService == null) {
                CachedWorkerPool.evictorService = Executors.newScheduledThreadPool(1, new CustomThreadFactory("AsyncRecycleThread"));
                CachedWorkerPool.evictorService.scheduleWithFixedDelay(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (CachedWorkerPool.class) {
                            Log.d(TAG, "run recycle");
                            for (CachedWorkerPool pool : CachedWorkerPool.pools.keySet()) {
                                pool.run();
                            }
                        }
                    }
                }, CachedWorkerPool.keepAliveTime, CachedWorkerPool.keepAliveTime, TimeUnit.MILLISECONDS);
            }
        }
    }

    private void resetCoreThreadIfNeeded() {
        int parallelSize = restrictWorkerSize.get();
        int activeTask = tasks.size();
        // Work is needed only when the pool is blocked, or when the limit is raised while fewer
        // tasks are recorded than the original limit.
        if (!flushBlock.get() && (parallelSize <= originRestrictWorkerSize || originRestrictWorkerSize <= activeTask)) {
            return;
        }
        // With an original limit of 4 and 1 active task the ratio is (4 - 1) / 1 = 3.0; with no
        // tasks it is taken as 1.0 to avoid dividing by zero; the limit is restored only if the
        // ratio reaches the manager's threshold.
        float overMax = activeTask == 0 ? 1.0F : (float) (originRestrictWorkerSize - activeTask) / activeTask;
        if (overMax >= ThreadPoolManager.getParallelOverThreshold()) {
            // Comparing against the value read at the start means only one caller restores the
            // limit and clears flushBlock.
            if (restrictWorkerSize.compareAndSet(parallelSize, originRestrictWorkerSize)) {
                flushBlock.set(false);
                ThreadPoolManager.sInstance.resetCoreThreadLog(this);
            }
        }
    }

    public ThreadWorker get() {
        Log.d(TAG, "current thread count: " + currentWorkerCount.get());
        ThreadWorker thread = null;
        while (thread == null) {
            //check idle thread and use it
            while (!idleWorkers.isEmpty()) {

                thread = idleWorkers.poll();
                if (thread != null) {
                    Log.d(TAG, "reuse thread in idleQueue : " + thread.hashCode());
                    resetCoreThreadIfNeeded();
                    // Moved to the working queue so release can later find and remove it.
                    workingWorkers.offer(thread);
                    return thread;
                }
            }

            //check can create thread or reuse working thread
            int currentWorkerCount = this.currentWorkerCount.get();
            // At the limit, the pool first considers raising it or marking itself blocked, then
            // falls back to sharing a working worker.
            if (currentWorkerCount >= restrictWorkerSize.get()) {
                if (!flushBlock.get()) {
                    if (restrictWorkerSize.get() == originRestrictWorkerSize) {
                        // Example: limit 4 and 10 recorded tasks give overMax 6 and a ratio of
                        // 1.5; if that meets the threshold and the extend factor were 0.5, the new
                        // limit is (int)(4 * 1.5 + 0.5) = 6, where adding 0.5 rounds to the
                        // nearest integer.
                        int overMax = tasks.size() - originRestrictWorkerSize;
                        float shouldExtend = (float) overMax / originRestrictWorkerSize;
                        if (shouldExtend >= ThreadPoolManager.getParallelOverThreshold()) {
                            int extend = (int) (originRestrictWorkerSize * (1F + ThreadPoolManager.getExtendParallelIO()) + 0.5F);
                            if (restrictWorkerSize.compareAndSet(originRestrictWorkerSize, extend)) {
                                ThreadPoolManager.sInstance.extendCoreThreadLog(this);
                                // limit was raised, retry so a new worker can be created
                                continue;
                            }
                        }
                    } else if (restrictWorkerSize.get() > originRestrictWorkerSize) {
                        // Once the raised limit plus the over-limit size is reached, flushBlock is
                        // set, which stops further growth here until resetCoreThreadIfNeeded
                        // clears it; compareAndSet lets only one caller log the block.
                        if (tasks.size() >= restrictWorkerSize.get() + ThreadPoolManager.getParallelOverLimitSize()) {
                            if (flushBlock.compareAndSet(false, true)) {
                                ThreadPoolManager.sInstance.threadPoolBlockLog(this);
                            }
                        }
                    }
                }

                // Taking the head and putting it back at the tail rotates through busy workers, so
                // this caller shares one that stays queued once; an empty queue leaves thread null
                // and the loop retries.
                thread = workingWorkers.poll();
                if (thread != null) {
                    Log.d(TAG, "reuse thread in workingQueue : " + thread.hashCode());
                    workingWorkers.offer(thread);
                }
                continue;
            }
            // Reserving the slot by compareAndSet stops concurrent callers from pushing the count
            // past the limit; a lost race retries from the idle check.
            if (!this.currentWorkerCount.compareAndSet(currentWorkerCount, currentWorkerCount+1)) {
                continue;
            }
            thread = new ThreadWorker();
            workingWorkers.offer(thread);
            Log.d(TAG, "create new thread worker:" + thread.hashCode());
            break;
        }
        return thread;
    }


    public int getCoreThread() {
        return restrictWorkerSize.get();
    }

    public String getWorkPoolName() {
        return name;
    }

    @Override
    public void run() {
        destroyExpiredWorkers();
    }


    public void recordTask(ITaskTracker taskTracker) {
        tasks.put(taskTracker, PLACEHOLDER);
    }

    public void removeTask(ITaskTracker taskTracker) {
        tasks.remove(taskTracker);
    }



    public Set<ITaskTracker> getActiveTasks() {
        // This is a live view of the concurrent map, so it reflects later recordTask and
        // removeTask calls.
        return tasks.keySet();
    }

    public void release(ThreadWorker worker, TaskTracker task) {
        ThreadPoolManager.sInstance.measureTask(task, name);
        boolean removeSuccess = workingWorkers.remove(worker); //maybe already removed
        if (removeSuccess) {
            // A worker that refuses the idle state goes back to the working queue and stays
            // available for sharing.
            boolean tryIdle = worker.tryIdleStatus();
            if (tryIdle) {
                Log.d(TAG, "worker offer into idle : " + worker.hashCode());
                // The sweep destroys the worker once this time, now plus 60 seconds, has passed
                // while it is still idle.
                worker.setExpirationTime(now() + keepAliveTime);
                idleWorkers.offer(worker);
            } else {
                workingWorkers.offer(worker);
            }
        }
    }

    public void destroyExpiredWorkers() {
        if (idleWorkers.isEmpty()) {
            return;
        }
        long currentMillis = now();
        for (ThreadWorker worker : idleWorkers) {
            if (worker.getExpirationTime() <= currentMillis) {
                // Checking the remove result means a worker taken by get after the expiry check is
                // not destroyed, and the count drops only once per worker.
                if (idleWorkers.remove(worker)) {
                    // The freed slot lets get create a new worker later.
                    this.currentWorkerCount.decrementAndGet();
                    Log.d(TAG, "thread worker destroy : " + worker.hashCode());
                    worker.destroy();
                }
            }
        }
    }

    /**
     * Wall-clock time, so expiry comparisons shift if the system clock is changed.
     */
    public long now() {
        return System.currentTimeMillis();
    }


}
