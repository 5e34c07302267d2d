/*
 * Factory that returns a new InnerTaskManager on every createManager call, typed as ITaskManager.
 */
package com.calverex.smart.pipelinemanager.core;

/**
 * 创建task管理类的实现类
 */
class TaskManagerBuilder implements ITaskManagerBuilder {

    public TaskManagerBuilder() {
    }

    @Override
    public ITaskManager createManager() {
        return new InnerTaskManager();
    }

}
