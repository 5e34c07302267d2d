package com.calverex.smart.pipelinemanager.core;

import androidx.annotation.UiThread;

import com.calverex.smart.pipelinemanager.core.task.AbsPipelineTask;

/**
 * 任务管理类
 */
public interface ITaskManager {

    /**
     * 添加任务
     * @param task 任务
     * @return {@link ITaskManager}
     */
    ITaskManager addTask(AbsPipelineTask task);

    /**
     * 开始运行任务
     * @return {@link ITaskManager}
     */
    @UiThread
    ITaskManager execute();

    /**
     * 等待异步任务执行完毕
     */
    void await();

}
