/*
 * Thread factory that names each thread it makes, sets its priority and marks it as a daemon.
 */
package com.calverex.loguploader.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Extends AtomicLong so the factory is its own counter, and each factory numbers its threads
 * prefix-1, prefix-2 and so on.
 */
public class CustomThreadFactory extends AtomicLong implements ThreadFactory {

    final private String prefix;
    final private int priority;

    /**
     * default priority is NORM_PRIORITY
     */
    public CustomThreadFactory(String prefix) {
        this(prefix, 5);
    }

    public CustomThreadFactory(String prefix, int priority) {
        this.prefix = prefix;
        // Clamps into 1..10: 0 becomes 1 and 15 becomes 10, so setPriority never gets an
        // out-of-range value.
        this.priority = Math.min(10, Math.max(1, priority));
    }

    @Override
    public Thread newThread(Runnable r) {
        String name = prefix + "-" + incrementAndGet();
        Thread result = new Thread(r, name);
        result.setPriority(priority);
        result.setDaemon(true);
        return result;
    }
}
