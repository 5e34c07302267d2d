/*
 * Collects pipeline tasks keyed by their class and, on execute, splits them by scheduler: tasks on
 * the UI scheduler run inline on the calling thread, and all others go to their own scheduler. A
 * CountDownLatch sized to the non-UI tasks that report needWait lets await block until each of
 * those finishes, since PipelineRunnable calls notifyComplete after every run. A reverse
 * dependency map built in addTask lets notifyChildren tell each dependent that one of its parents
 * is done. Tasks must be added before execute, and execute must come before await.
 */
package com.calverex.smart.pipelinemanager.core;

import androidx.annotation.UiThread;

import com.calverex.smart.asynclib.schedulers.ThreadEnv;
import com.calverex.smart.pipelinemanager.core.task.AbsPipelineTask;
import com.calverex.smart.pipelinemanager.core.utils.BaseUtils;
import com.calverex.smart.pipelinemanager.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * inner 级别的 manager 不对外暴露，被 {@link ITaskManager} 引用来管理所有任务
 * 从而简化外部的调用逻辑
 */
class InnerTaskManager implements ITaskManager {

    /**
     * 所有添加的任务放在这里
     */
    private List<AbsPipelineTask> mPipelineTaskList;

    /**
     * 排序后的所有任务
     */
    private List<AbsPipelineTask> mSortedAllTaskList;

    /**
     * 交给任务自身调度器运行的异步任务
     */
    private List<AbsPipelineTask> mSortedAsyncTaskList;

    /**
     * 真正运行在 UI 线程中的同步任务
     */
    private List<AbsPipelineTask> mSortedUiTaskList;

    /**
     * task 的完成事件监听，保存每个任务的子任务，子任务集合存储的是所有依赖该任务的子任务
     */
    private Map<Class<? extends AbsPipelineTask>, List<Class<? extends AbsPipelineTask>>> mChildrenTaskMap;

    /**
     * 保存所有任务类型，被子类依赖时使用
     */
    private Map<Class<? extends AbsPipelineTask>, AbsPipelineTask> mTaskClzMap;

    /**
     * 异步计数器
     */
    private CountDownLatch asyncWaitCount;

    /**
     * Nothing is set up here; every collection is created lazily on first use.
     */
    public InnerTaskManager() {
    }

    /**
     * 填充 mChildrenTaskMap
     *
     * @param task
     */
    private void fillChildMap(AbsPipelineTask task) {

        if (null == mChildrenTaskMap) {
            mChildrenTaskMap = new HashMap<>();
        }
        List<Class<? extends AbsPipelineTask>> dependsList = task.getDependsOns();

        // A task with no dependencies adds nothing to the map.
        if (dependsList == null || dependsList.isEmpty()) return;

        // Stores edges in reverse: if C depends on A and B, C's class is appended to the lists of
        // A and B, so a finished task can find its dependents.
        for (Class<? extends AbsPipelineTask> depend : dependsList) {
            List<Class<? extends AbsPipelineTask>> absPipelineTaskList = mChildrenTaskMap.get(depend);
            if (null == absPipelineTaskList) {
                absPipelineTaskList = new LinkedList<>();
                mChildrenTaskMap.put(depend, absPipelineTaskList);
            }
            absPipelineTaskList.add(task.getClass());
        }

    }

    /**
     * 排序任务根据 task 的 scheduler 类型来填充不同的任务队列
     */
    private void fillTaskByScheduler() {
        mSortedUiTaskList = new ArrayList<>();
        mSortedAsyncTaskList = new ArrayList<>();
        // This local shadows the field. Example: async tasks X, Y and Z where only X and Z need
        // waiting give a latch of 2.
        int asyncWaitCount = 0;
        for (AbsPipelineTask task : mSortedAllTaskList) {
            LogUtils.d(String.format("sorted task %s", task.getClass().getName()));
            // Compares scheduler references by identity with ThreadEnv.ui().
            if (ThreadEnv.ui() == task.getScheduler()) {
                mSortedUiTaskList.add(task);
            } else {
                if (task.needWait()) {
                    asyncWaitCount++;
                }
                mSortedAsyncTaskList.add(task);
            }
        }
        // A new latch is made on each execute, replacing any earlier one.
        this.asyncWaitCount = new CountDownLatch(asyncWaitCount);

    }

    private void sort() {
        // 目前不做排序，按添加顺序复制
        mSortedAllTaskList = new LinkedList<>();

        // Null when addTask was never called; execute then yields empty lists and a latch of 0, so
        // await returns at once.
        if (mPipelineTaskList != null) {
            mSortedAllTaskList.addAll(mPipelineTaskList);
        }
    }

    private void executeAsync() {
        for (AbsPipelineTask task : mSortedAsyncTaskList) {
            // Each task is wrapped so that notifyComplete runs after it, even if it throws.
            task.getScheduler().execute(new PipelineRunnable(task, this));
        }
    }

    private void executeSync() {
        for (AbsPipelineTask task : mSortedUiTaskList) {

            // Runs on the calling thread in added order; the async tasks were already submitted,
            // so they may run at the same time as these.
            new PipelineRunnable(task, this).run();
        }
    }

    @Override
    public ITaskManager addTask(AbsPipelineTask task) {
        if (null == mPipelineTaskList) {
            mPipelineTaskList = new ArrayList<>();
        }

        if (null == mTaskClzMap) {
            mTaskClzMap = new HashMap<>();
        }

        // The class is the lookup key for dependencies, so a second task of the same class is
        // reported via LogUtils.throwE and, if that returns, is not added.
        if (mTaskClzMap.containsKey(task.getClass())) {
            LogUtils.throwE(String.format("%s has duplicate task", task.getClass().getName()));
            return this;
        }

        mTaskClzMap.put(task.getClass(), task);
        mPipelineTaskList.add(task);
        fillChildMap(task);
        // Only called once the task is registered, so a rejected duplicate never gets it.
        task.addSuccess();
        return this;
    }

    @Override
    public void await() {
        // The latch only exists after execute has run fillTaskByScheduler.
        if (null == asyncWaitCount) {
            LogUtils.throwE("should call execute before call await");
        }
        try {
            asyncWaitCount.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @UiThread
    @Override
    public ITaskManager execute() {
        // Order matters: copy the tasks, split them and size the latch, submit async work, then
        // run the UI tasks.
        sort();
        fillTaskByScheduler();

        executeAsync();

        executeSync();

        return this;
    }

    /**
     * 任务执行完成之后通知依赖它的子任务
     *
     * @param task
     */
    public void notifyChildren(AbsPipelineTask task) {

        if (null == mChildrenTaskMap) {
            return;
        }

        List<Class<? extends AbsPipelineTask>> dependChildList = mChildrenTaskMap.get(task.getClass());

        if (BaseUtils.isListEmpty(dependChildList)) return;

        for (Class<? extends AbsPipelineTask> absPipelineTask : dependChildList) {
            // Every class in a child list came from a task that addTask registered in mTaskClzMap,
            // so this lookup finds it.
            mTaskClzMap.get(absPipelineTask).notifyOneDependsComplete();
        }
    }

    public void notifyComplete(AbsPipelineTask task) {
        // Same test that fillTaskByScheduler uses to count, so each counted task lowers the latch
        // exactly once.
        if (ThreadEnv.ui() != task.getScheduler() && task.needWait()) {
            asyncWaitCount.countDown();
        }
    }

}
