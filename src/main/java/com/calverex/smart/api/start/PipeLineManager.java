/*
 * Static dispatcher for the startup pipelines. Each start method asks ModuleConfigClazzCache
 * whether the class cache is in use and forwards to PipeLineManagerImpl2 if it is, otherwise to
 * PipeLineManagerImpl. Both implementations therefore need matching entry points. The string
 * constants give the pipelines' names.
 */
package com.calverex.smart.api.start;

import androidx.annotation.NonNull;

import com.calverex.smart.framework.config.ModuleConfigClazzCache;
import com.calverex.smart.framework.pipeline.PipeLineManagerImpl;
import com.calverex.smart.framework.pipeline.PipeLineManagerImpl2;

/**
 * 管道调度
 */
public class PipeLineManager {

    public static final String PIPE_LINE_APPLICATION_START = "PIPELINE_APPLICATION_START";
    public static final String PIPE_LINE_BUSINESS = "PIPE_LINE_BUSINESS_";
    public static final String PIPE_LINE_APPLICATION_ASYNC = "PIPE_LINE_APPLICATION_ASYNC";
    public static final String PIPE_LINE_APPLICATION_SYNC = "PIPE_LINE_APPLICATION_SYNC";

    public static final String PIPE_LINE_TAB_LAUNCHER_STARTED = "PIPE_LINE_TAB_LAUNCHER_STARTED";

    /**
     * 启动App通道
     */
    public static void startAppCreatePipeline() {
        // Checked on every call rather than once, so a change to the cache setting between calls
        // sends later pipelines to the other implementation.
        if (ModuleConfigClazzCache.getInstance().useClassCache()) {
            PipeLineManagerImpl2.startAppCreatePipe();
        } else {
            PipeLineManagerImpl.startAppCreatePipe();
        }
    }

    /**
     * 带场景的启动
     */
    public static void startApplicationScenarioPipeLine(@NonNull String scenario) {
        // scenario is required to be non-null and is passed unchanged to whichever implementation
        // is chosen.
        if (ModuleConfigClazzCache.getInstance().useClassCache()) {
            PipeLineManagerImpl2.startScenarioPipeLine(scenario);
        } else {
            PipeLineManagerImpl.startScenarioPipeLine(scenario);
        }
    }

    /**
     * splash中通道启动
     */
    public static void startSplashCreatePipeLine() {
        if (ModuleConfigClazzCache.getInstance().useClassCache()) {
            PipeLineManagerImpl2.startSplashCreatePipeline();
        } else {
            PipeLineManagerImpl.startSplashCreatePipeline();
        }
    }


    /**
     * 启动tab launcher的管道
     */
    public static void startTabLauncherPipeLine() {
        if (ModuleConfigClazzCache.getInstance().useClassCache()) {
            PipeLineManagerImpl2.startTabLauncherPipeLine();
        } else {
            PipeLineManagerImpl.startTabLauncherPipeLine();
        }
    }
}
