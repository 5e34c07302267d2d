// Stand-in for the SDK framework's SmartExecutor: the framework's background executor (a cached
// thread pool unless SmartInitializer hands one in).
package com.calverex.smart.framework.pipeline;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SmartExecutor {
    private static final SmartExecutor INSTANCE = new SmartExecutor();

    private volatile Executor executor = Executors.newCachedThreadPool();

    public static SmartExecutor getInstance() {
        return INSTANCE;
    }

    public Executor getExecutor() {
        return executor;
    }

    public void setExecutor(Executor e) {
        if (e != null) {
            executor = e;
        }
    }

    public void postTask(TaggedRunnable runnable) {
        executor.execute(runnable);
    }

    public abstract static class TaggedRunnable implements Runnable {
        public final String tag;

        public TaggedRunnable(String tag) {
            this.tag = tag;
        }
    }
}
