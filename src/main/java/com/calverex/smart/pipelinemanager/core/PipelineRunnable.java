/*
 * Wraps one pipeline task so that it runs with start and timing logs, any Exception it throws is
 * caught and logged, and the manager's notifyComplete is always called in the finally block.
 * Because of that, a crashing task still counts down the await latch.
 */
package com.calverex.smart.pipelinemanager.core;

import com.calverex.smart.pipelinemanager.core.task.AbsPipelineTask;
import com.calverex.smart.pipelinemanager.core.utils.LogUtils;

public class PipelineRunnable implements Runnable {

    private InnerTaskManager mTaskManager;
    private String taskName;
    private AbsPipelineTask mTask;

    public PipelineRunnable(AbsPipelineTask task, InnerTaskManager manager) {
        mTask = task;
        mTaskManager = manager;
        this.taskName = task.getClass().getName();
    }

    @Override
    public void run() {
        LogUtils.d(String.format("%s task waiting for run", taskName));
        long begin = System.currentTimeMillis();
        LogUtils.d(String.format("%s task starting...", taskName));
        try {
            // Only Exception is caught; an Error still propagates, though the finally block runs
            // first.
            mTask.run();
        } catch (Exception e) {
            LogUtils.d(String.format("!!!!!!!!!!!!!!!!!! pipeline " + " task %s  crashed !!!!!!!!!! %s", taskName, e.getMessage()));
        } finally {
            // Wall-clock time from currentTimeMillis, so it also counts any time this thread spent
            // blocked.
            long cost = System.currentTimeMillis() - begin;
            LogUtils.d(String.format("%s task complete cost %s ms in thread %s...",
                    taskName,
                    cost,
                    Thread.currentThread().getName()));
            mTaskManager.notifyComplete(mTask);
        }
    }

}
