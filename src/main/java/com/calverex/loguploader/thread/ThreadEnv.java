/*
 * Lazily creates one shared IOScheduler and one shared GlobalScheduler and hands them out. The
 * global Looper is taken from the GlobalScheduler's handler thread.
 */
package com.calverex.loguploader.thread;

import android.os.Looper;

/**
 * 线程的调度
 */
public class ThreadEnv {
    /**
     * IOScheduler类型的调度器，io线程
     */
    private static volatile Scheduler ioScheduler;
    /**
     * GlobalScheduler类型的调度器。Global线程
     */
    private static volatile Scheduler globalScheduler;

    /**
     * 拿到io调度器单例
     */
    public static Scheduler getIoScheduler() {
        // 第一次进来的时候，ioScheduler == null，进行创建
        if (ioScheduler == null) {
            // 加锁，防止多线程问题
            synchronized (IOScheduler.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a scheduler. The volatile field lets readers outside the lock see the
                // finished object.
                if (ioScheduler == null) {
                    // 第一次进来的时候，创建ioScheduler
                    ioScheduler = new IOScheduler();
                }
            }
        }
        return ioScheduler;
    }

    /**
     * 拿到globalScheduler调度器单例
     */
    public static Scheduler getGlobalScheduler() {
        if (globalScheduler == null) {
            // This uses a separate lock, so creating one scheduler never waits on the other. The
            // cast in getGlobalLooper holds because only a GlobalScheduler is ever assigned here.
            synchronized (GlobalScheduler.class) {
                if (globalScheduler == null) {
                    // 第一次进来的时候，使用GlobalScheduler的引用进行创建globalScheduler
                    globalScheduler = new GlobalScheduler();
                }
            }
        }
        return globalScheduler;
    }

    /**
     * 获取Global线程的looper
     */
    public static Looper getGlobalLooper() {
        // 取GlobalScheduler中handler所在线程的looper
        return ((GlobalScheduler) getGlobalScheduler()).handler.getLooper();
    }
}
