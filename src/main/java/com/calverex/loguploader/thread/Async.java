/*
 * Starts a new named HandlerThread and returns a Handler bound to its Looper, built either by the
 * default factory or by one the caller supplies. HandlerThread.getLooper blocks until the started
 * thread has prepared its Looper, so the factory never sees a thread that is not yet running.
 */
package com.calverex.loguploader.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

/**
 * 工具类，提供自定义handler以及线程的方法
 */
public final class Async<T> {

    /**
     * 默认handler
     */
    public static Handler createHandler(String threadName) {
        return createHandler(threadName, new HandlerFactory() {
            @Override
            public Handler create(Looper looper) {
                // A plain Handler: posted runnables run, and other messages fall to the default
                // handleMessage, which does nothing.
                return new Handler(looper);
            }
        });
    }

    /**
     * 自定义handler
     */
    public static Handler createHandler(String threadName, HandlerFactory factory) {
        // TextUtils.isEmpty rejects both null and "".
        if (TextUtils.isEmpty(threadName)) {
            throw new IllegalArgumentException("threadName cannot be empty");
        }
        // 创建一个新的线程
        HandlerThread thread = new HandlerThread(threadName);
        // 启动这个线程
        thread.start();
        // 生成一个handler
        return factory.create(thread.getLooper());
    }
}
