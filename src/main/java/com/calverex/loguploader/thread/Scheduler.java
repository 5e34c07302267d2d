package com.calverex.loguploader.thread;

/**
 * 调度器接口，提供2种方案，线程池切换和切换到Global线程
 */
public interface Scheduler {
    /**
     * 在调度器对应的线程中执行runnable
     */
    void schedule(Runnable runnable);
}
