/*
 * Runs submitted runnables on a pool of reusable single-thread workers. schedule takes an idle
 * worker from CachedWorkerPool, or a new one, and wraps the runnable in a Task that hands the
 * worker back to the pool when the runnable ends. The pool stamps each returned worker with an
 * expiry 60 seconds ahead and queues it. A background thread checks that queue every 60 seconds
 * and shuts down workers whose expiry has passed. A worker is out of the idle queue while it runs,
 * so concurrent calls get separate threads.
 */
package com.calverex.loguploader.thread;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 切io线程的调度器
 */
class IOScheduler implements Scheduler {

    final AtomicReference<ExecutorService> executorRef = new AtomicReference<ExecutorService>(null);
    final CachedWorkerPool workerPool = new CachedWorkerPool();

    public IOScheduler() {
    }

    @Override
    public void schedule(Runnable runnable) {
        // If another task still holds a worker, this call gets a different idle worker or a fresh
        // one, never a busy one.
        ThreadWorker worker = workerPool.obtain();
        if (worker != null) {
            // The Task carries the worker and the pool so it can return the worker once the
            // runnable finishes.
            worker.execute(new Task(worker, workerPool, runnable));
        }
    }

    /**
     * 实现了Runnable的类
     */
    public static class Task implements Runnable {

        private ThreadWorker worker;
        private CachedWorkerPool pool;
        private Runnable runnable;

        public Task(ThreadWorker worker, CachedWorkerPool pool, Runnable runnable) {
            this.worker = worker;
            this.pool = pool;
            this.runnable = runnable;
        }


        /**
         * 具体调度器中使用的task内容
         */
        @Override
        public void run() {
            // recycle sits in finally, so the worker goes back to the pool even when the runnable
            // throws.
            try {
                // 执行App传入的runnable内容
                runnable.run();
            } finally {

                // 将当前的工作线程，进行重置并且回收
                pool.recycle(worker);
            }
        }
    }

    public static class WrapCallable<V> implements Callable<V> {
        private ThreadWorker worker;
        private CachedWorkerPool pool;
        private Callable<V> callable;

        @Override
        public V call() throws Exception {
            // Unlike Task, this recycles the worker only when the callable returns normally.
            V call = callable.call();
            pool.recycle(worker);
            return call;
        }
    }

    /**
     * 创建线程的类
     */
    public static class ThreadWorker {
        /**
         * Set once by shutdown; execute checks it together with the executor's own shutdown state.
         */
        private AtomicBoolean closed = new AtomicBoolean(false);
        // 这是一个定时的线程池，每次创建一个核心线程
        final ScheduledExecutorService executor =  Executors.newScheduledThreadPool(1,
                new CustomThreadFactory("AsyncIOThread"));
        /**
         * The System.nanoTime value after which an idle worker may be shut down; it stays 0 until
         * the worker is first recycled.
         */
        private long expireTime = 0L;

        /**
         * shutdown排列执行的runnable对象，不再执行
         */
        public void shutdown() {
            // 线程池没有关闭，并且线程也没有关闭
            if (!executor.isShutdown() && !closed.get()) {
                // closed的值替换为true
                if (closed.compareAndSet(false, true)) {
                    // 关闭当前线程池
                    executor.shutdown();
                }
            }
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        /**
         * task已经封装的runnable
         */
        public boolean execute(Runnable runnable) {
            // 线程池没有关闭，并且线程也没有关闭为前提，进行执行
            if (!executor.isShutdown() && !closed.get()) {
                // 执行task中的runnable内容
                executor.execute(runnable);
                // true means the runnable was queued on this worker's thread; false means the
                // worker was already shut down and did not accept it.
                return true;
            }
            return false;
        }
    }

    /**
     *  工作线程的缓存池
     */
    public static final class CachedWorkerPool implements Runnable {
        /**
         *  纳秒换算，存活时间 60s
         */
        private final long keepAliveNanos = TimeUnit.SECONDS.toNanos(60);

        /**
         *  空闲的线程的集合
         */
        private final ConcurrentLinkedQueue<ThreadWorker> idleWorkers;
        /**
         * 创建一个定时周期任务的调度器
         */
        private final ScheduledExecutorService recycleExecutor = Executors.newScheduledThreadPool(1,
                new CustomThreadFactory("AsyncRecycleThread"));

        /**
         * 构造方法
         */
        public CachedWorkerPool() {
            // The first check runs 60 s after construction, then 60 s after each check ends. A
            // worker recycled at 10 s expires at 70 s: it survives the check at 60 s and is shut
            // down at about 120 s.
            this.idleWorkers = new ConcurrentLinkedQueue<ThreadWorker>();
            // 进行线程的回收，去掉超过60s不活跃的线程
            recycleExecutor.scheduleWithFixedDelay(this,
                    keepAliveNanos, keepAliveNanos, TimeUnit.NANOSECONDS);
        }

        /**
         *  获取工作线程
         */
        public ThreadWorker obtain() {
            // Polls from the head, so the worker that has been idle longest is reused first. The
            // null check covers another thread emptying the queue between isEmpty and poll.
            while (!idleWorkers.isEmpty()) {
                ThreadWorker threadWorker = idleWorkers.poll();
                if (threadWorker != null) {
                    return threadWorker;
                }
            }
            // 没有空闲线程的时候，就进行创建，否则取出第一个使用
            return new ThreadWorker();
        }

        /**
         * 线程的回收，去掉超过60s不活跃的线程
         */
        public void recycleExpired() {
            if (!idleWorkers.isEmpty()) {
                long now = currentNanos();
                // recycle appends each worker with now + 60 s, so queue order follows expiry
                // order, and the loop can stop at the first worker that has not expired.
                for (ThreadWorker worker : idleWorkers) {
                    if (worker.getExpireTime() <= now) {
                        // Shutdown follows only a successful remove, so a worker that obtain
                        // polled in the meantime is left running.
                        if (idleWorkers.remove(worker)) {
                            worker.shutdown();
                        }
                    } else {
                        // 一旦找到非过期的线程对象，直接return
                        return;
                    }
                }
            }
        }

        /**
         *  返回纳秒时间
         */
        public long currentNanos() {
            // nanoTime is monotonic, so expiry is not shifted by wall-clock changes.
            return System.nanoTime();
        }

        /**
         *  不断的进行线程的回收
         */
        @Override
        public void run() {
            // Entry point for recycleExecutor's periodic check.
            recycleExpired();
        }

        /**
         * 进行当前的执行的线程回收工作，重置过期时间，将当前线程放入到连接池队列中
         */
        public void recycle(ThreadWorker worker) {
            // The expiry is set before offer, so the worker enters the queue already carrying its
            // new deadline; a reused worker's old deadline would otherwise make it look expired.
            worker.setExpireTime(currentNanos() + keepAliveNanos);
            idleWorkers.offer(worker);
        }
    }
}
