/*
 * Base class for pipeline tasks that run on a chosen scheduler once the tasks they depend on have
 * finished. Dependencies are collected as classes through the addDepend and addDependClazz
 * methods. addSuccess then turns the number of dependencies into a latch. Each finished dependency
 * calls notifyOneDependsComplete, and waitForDepends blocks until all of them have reported.
 * addSuccess must run before either of those two calls, because the latch they use is created only
 * there.
 */
package com.calverex.smart.pipelinemanager.core.task;

import com.calverex.smart.asynclib.schedulers.Scheduler;
import com.calverex.smart.asynclib.schedulers.ThreadEnv;
import com.calverex.smart.framework.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public abstract class AbsPipelineTask implements Runnable {

    /**
     * current task depends on task, and need wait these task run completed
     */
    private List<Class<? extends AbsPipelineTask>> dependsOns;

    /**
     * let the task thread run on this scheduler
     */
    private Scheduler scheduler;
    /**
     * whether need to wait for this task to run completed
     */
    private boolean needWait;

    /**
     * Latch sized to the dependency count; it is null until addSuccess is called.
     */
    private CountDownLatch mDependsCount;

    public AbsPipelineTask() {
        super();
        // The scheduler comes from runOn at construction, and resetScheduler can replace it
        // afterwards.
        this.scheduler = runOn();
        needWait = false;
        dependsOns = new ArrayList<>(2);
    }

    public AbsPipelineTask addDepend(String className) throws ClassNotFoundException {
        Class<AbsPipelineTask> superClass = AbsPipelineTask.class;
        // The name is resolved through the app class loader, and an unknown name throws
        // ClassNotFoundException to the caller.
        Class clazz = AppUtils.getClassLoader().loadClass(className);

        // Only direct subclasses of AbsPipelineTask are recorded; a class that extends such a
        // subclass is skipped without error.
        if (superClass.equals(clazz.getSuperclass())) {
            dependsOns.add(clazz);
        }
        return this;
    }

    public AbsPipelineTask addDepend(List<String> classNames) throws ClassNotFoundException {
        if (Objects.isNull(classNames) || classNames.isEmpty()) {
            return this;
        }
        for (String className :
                classNames) {
            addDepend(className);
        }
        return this;
    }

    public AbsPipelineTask addDependClazz(Class<?> clazz) {
        if (AbsPipelineTask.class.equals(clazz.getSuperclass())) {
            dependsOns.add((Class<? extends AbsPipelineTask>) clazz);
        }
        return this;
    }

    public AbsPipelineTask addDependClazz(List<Class<?>> classes) {
        if (Objects.isNull(classes) || classes.isEmpty()) {
            return this;
        }
        for (Class clazz :
                classes) {
            addDependClazz(clazz);
        }
        return this;
    }

    public void addSuccess() {
        // The latch is built from the list as it is now, so dependencies added after this call are
        // not counted. With two dependencies, two notifications are needed to release waiters.
        mDependsCount = new CountDownLatch(Objects.isNull(dependsOns) ? 0 : dependsOns.size());
    }

    public List<Class<? extends AbsPipelineTask>> getDependsOns() {
        return dependsOns;
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    public boolean needWait() {
        return needWait;
    }

    public void notifyOneDependsComplete() {
        mDependsCount.countDown();
    }

    public void resetNeedWait(boolean needWait) {
        this.needWait = needWait;
    }

    public void resetScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * Decide which thread to run the task on.
     *
     * @return current task need running scheduler's environment.
     */
    public Scheduler runOn() {
        return ThreadEnv.ui();
    }

    @Override
    public abstract void run();

    public void waitForDepends() {
        try {
            // Returns at once when the count is already zero, as for a task with no dependencies.
            mDependsCount.await();
        } catch (InterruptedException e) {
            // On interruption the trace is printed and the method returns, so the caller goes on
            // without waiting further.
            e.printStackTrace();
        }
    }
}
