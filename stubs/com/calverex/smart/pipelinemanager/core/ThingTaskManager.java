// Stand-in for the SDK pipeline library's ThingTaskManager: entry point that hands out the
// committed TaskManagerBuilder.
package com.calverex.smart.pipelinemanager.core;

public class ThingTaskManager {
    public static ITaskManagerBuilder builder() {
        return new TaskManagerBuilder();
    }
}
