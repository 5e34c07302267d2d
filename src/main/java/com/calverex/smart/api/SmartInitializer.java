/*
 * Configures the SDK and starts its startup pipelines. Each init overload first installs any
 * custom logger and executor, then calls LauncherApplicationAgent.onCreate, so the replacements
 * are in place before the agent starts. The pipeline start methods delegate to PipeLineManager.
 * isDebug is a shared static flag that DefaultLogger reads to decide whether debug, info and
 * verbose messages are printed.
 */
package com.calverex.smart.api;

import android.app.Application;

import com.calverex.smart.api.logger.ILogger;
import com.calverex.smart.api.logger.LogUtil;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.api.start.LauncherApplicationAgent;
import com.calverex.smart.api.start.PipeLineManager;
import com.calverex.smart.framework.pipeline.SmartExecutor;

import java.util.concurrent.Executor;

/**
 * 初始化SDK入口
 */
public class SmartInitializer {

    /**
     * Public and mutable; setDebug writes it and DefaultLogger reads it on every d, i and v call
     * rather than caching it.
     */
    public static boolean isDebug;

    /**
     * 使用默认log
     */
    public static void init(final Application application) {
        // Leaves LogUtil's logger and SmartExecutor's executor unchanged.
        LauncherApplicationAgent.getInstance().onCreate(application);
    }


    /**
     * 使用自定义Log
     *
     * @param application 入参
     * @param logger      定义日志情况
     */
    public static void init(final Application application, final ILogger logger) {
        LogUtil.setLogger(logger);
        LauncherApplicationAgent.getInstance().onCreate(application);
    }

    /**
     * 使用自定义Log，并且使用自定义线程执行相关事项
     *
     */
    public static void init(final Application application, final ILogger logger, final Executor executor) {
        LogUtil.setLogger(logger);
        // Set before onCreate, so anything onCreate takes from SmartExecutor gets the supplied
        // executor rather than the previous one.
        SmartExecutor.getInstance().setExecutor(executor);
        LauncherApplicationAgent.getInstance().onCreate(application);
    }

    public static void startAppCreatePipeline() {
        PipeLineManager.startAppCreatePipeline();
    }

    /**
     * 开始创建管道任务
     */
    @Deprecated
    public static void startPipeLine() {
        // Runs the app-create pipeline and then the splash pipeline back to back; the two separate
        // start methods let each run at its own time.
        PipeLineManager.startAppCreatePipeline();
        PipeLineManager.startSplashCreatePipeLine();
    }

    public static void startSplashCreatePipeline() {
        PipeLineManager.startSplashCreatePipeLine();
    }

    /**
     * 是否开启debug模式
     */
    public static void setDebug(boolean isOpen) {
        isDebug = isOpen;
    }

    /**
     * 设置开启服务转发
     */
    public static void setEnableServiceRedirect(boolean isEnable) {
        MicroServiceManager.getInstance().setEnableRedirect(isEnable);
    }
}
