/*
 * Runs posted tasks one at a time, in posting order, on a single background thread named
 * GlobalScheduler.
 */
package com.calverex.loguploader.thread;

import android.os.Handler;

public class GlobalScheduler implements Scheduler {

    // 底层是Handler，切换线程的功能都是用Handler来实现的
    final Handler handler = Async.createHandler("GlobalScheduler");

    // 将task投递到GlobalScheduler线程中执行
    @Override
    public void schedule(Runnable runnable) {
        handler.post(runnable);
    }
}
