// Stand-in for the SDK pipeline library's ITaskManagerBuilder: makes a task manager
// (TaskManagerBuilder is the committed implementation).
package com.calverex.smart.pipelinemanager.core;

public interface ITaskManagerBuilder {
    ITaskManager createManager();
}
