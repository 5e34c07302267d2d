// Stand-in for the SDK async library's ThreadWorker: one thread of a CachedWorkerPool that runs the
// tasks handed to it in turn; it can go idle once it has none left, and expires when idle too long.
package com.calverex.smart.asynclib.schedulers.io;

import com.calverex.smart.asynclib.schedulers.CustomThreadFactory;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadWorker {
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(), new CustomThreadFactory("AsyncIoWorker"));
    private volatile long expirationTime;

    /** True when the worker has nothing queued or running, so it may wait idle. */
    public boolean tryIdleStatus() {
        return executor.getQueue().isEmpty() && executor.getActiveCount() == 0;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void destroy() {
        executor.shutdown();
    }
}
