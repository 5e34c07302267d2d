/*
 * Runs the app's startup and scenario pipelines, whose class names come from ModuleConfigLoader's
 * pipeline map and dependency map. Each name is loaded through the AppUtils class loader,
 * instantiated and added as a task to a fresh ThingTaskManager, with its dependency names
 * attached. Each batch is executed and then awaited, so the caller blocks until it ends. The
 * tab-launcher list is the exception: its tasks are posted to SmartExecutor without waiting. The
 * gray-list batches and that posting happen only on the first tab-launch call.
 */
package com.calverex.smart.framework.pipeline;

import androidx.annotation.Nullable;

import com.calverex.smart.api.logger.LogUtil;
import com.calverex.smart.api.start.AbstractPipeLineRunnable;
import com.calverex.smart.asynclib.schedulers.ThreadEnv;
import com.calverex.smart.framework.config.ModuleConfigLoader;
import com.calverex.smart.framework.util.AppUtils;
import com.calverex.smart.pipelinemanager.core.ITaskManager;
import com.calverex.smart.pipelinemanager.core.ThingTaskManager;
import com.calverex.smart.pipelinemanager.core.task.AbsPipelineTask;
import com.calverex.smart.pipelinemanager.core.utils.ComplianceSortUtil;

import java.util.List;
import java.util.Map;

public class PipeLineManagerImpl {

    private static final String TAG = "PipeLineManager";
    private final static String AGREE_TASK =
            "com.calverex.smart.initializer.custompipeline.UserAgreeScenarioType";
    private static boolean is_agree_task_run;
    /**
     * 标志是否已经启动了主页的启动流水线
     */
    private static volatile boolean sTabLauncherPipeLineStarted;

    /**
     * Returns the async application list, or null when the loader's map or that key is missing;
     * collectSyncPipeLine does the same for the sync key.
     */
    @Nullable
    private static List<String> collectAsyncPipeLine() {
        LogUtil.d(TAG, "collectAsyncPipeLine");
        Map<String, List<String>> pipeLineMap = ModuleConfigLoader.getInstance().getPipeLineMap();
        return pipeLineMap != null && pipeLineMap.get("PIPE_LINE_APPLICATION_ASYNC") != null
                ? pipeLineMap.get("PIPE_LINE_APPLICATION_ASYNC")
                : null;
    }

    @Nullable
    private static List<String> collectSyncPipeLine() {
        LogUtil.d(TAG, "collectSyncPipeLine");
        Map<String, List<String>> pipeLineMap = ModuleConfigLoader.getInstance().getPipeLineMap();
        return pipeLineMap != null && pipeLineMap.get("PIPE_LINE_APPLICATION_SYNC") != null
                ? pipeLineMap.get("PIPE_LINE_APPLICATION_SYNC")
                : null;
    }

    /**
     * Each name is loaded and instantiated on the calling thread, and only the run call is posted
     * to SmartExecutor, tagged with the class name, so this returns without waiting. A Throwable
     * for one entry is logged and the loop moves on to the next.
     */
    private static void runPipeLineOnExecutor(List<String> pipeLines) {
        for (String pipeLineName : pipeLines) {
            try {
                Class clazz = AppUtils.getClassLoader().loadClass(pipeLineName);
                // newInstance needs an accessible no-arg constructor; otherwise it throws and the
                // catch below logs the name.
                final Object runnableObject = clazz.newInstance();
                if (runnableObject instanceof AbsPipelineTask) {
                    SmartExecutor.getInstance().postTask(new SmartExecutor.TaggedRunnable(pipeLineName) {
                        @Override
                        public void run() {
                            ((AbsPipelineTask) runnableObject).run();
                        }
                    });
                } else {
                    LogUtil.e(TAG, "pipeLine is not AbsPipelineTask: " + pipeLineName);
                }
            } catch (Throwable e) {
                LogUtil.e(TAG, "Load pipe line failed: " + pipeLineName, e);
            }
        }
    }


    /**
     * One task manager per call. Each name becomes a task whose dependencies are the dependency
     * map's entry under the same name, or null when there is none. execute then await blocks the
     * caller until the whole batch ends. A null or empty list still creates, executes and awaits
     * an empty manager.
     */
    private static void runScenarioPipeLine(List<String> pipeLines, boolean isIoScheduler) {
        Map<String, List<String>> pipeLineDep = ModuleConfigLoader.getInstance()
                .getPipeLineDepsMap();
        ITaskManager manager = ThingTaskManager.builder().createManager();
        if (null != pipeLines && !pipeLines.isEmpty()) {
            for (String pipeLineName : pipeLines) {
                List<String> depPipeNames = (pipeLineDep == null ? null : pipeLineDep.get(pipeLineName));
                try {
                    Class<?> clazz = AppUtils.getClassLoader().loadClass(pipeLineName);
                    Object pipeLineObject = clazz.newInstance();
                    if (pipeLineObject instanceof AbsPipelineTask) {
                        // Moves the task onto ThreadEnv.io() in place of its default scheduler;
                        // startGrayListPipeline passes true only for the async gray-list batch.
                        if (isIoScheduler) {
                            ((AbsPipelineTask) pipeLineObject).resetScheduler(ThreadEnv.io());
                        }
                        manager.addTask(
                                ((AbsPipelineTask) pipeLineObject).addDepend(depPipeNames));
                    } else {
                        LogUtil.e(TAG, "scenario pipeLine is not AbsPipelineTask: " + pipeLineName);
                    }
                } catch (Throwable e) {
                    LogUtil.e(TAG, "Load pipe line failed: " + pipeLineName, e);
                }
            }
        }
        manager.execute();
        manager.await();

    }

    /**
     * Runs the names from ComplianceSortUtil.getAppCreatePipes() as one blocking batch; unlike the
     * other batches, no dependency lists are attached here.
     */
    public static void startAppCreatePipe() {
        ITaskManager manager = ThingTaskManager.builder().createManager();
        List<String> pipes = java.util.Arrays.asList(ComplianceSortUtil.getAppCreatePipes());
        for (String pipeName : pipes) {
            try {
                Class<?> appCreatePipe = AppUtils.getClassLoader().loadClass(pipeName);
                if (appCreatePipe != null) {
                    Object pipeLineObject = appCreatePipe.newInstance();
                    if (pipeLineObject instanceof AbsPipelineTask) {
                        manager.addTask((AbsPipelineTask) pipeLineObject);
                    } else {
                        LogUtil.e(TAG, "pipeLine is not AbstractPipeLineRunnable or AbsPipelineTask: " + appCreatePipe);
                    }
                }
            } catch (Throwable e) {
                LogUtil.e(TAG,
                        "Load startAppCreatePipe pipe line failed: " + pipeName, e);
            }
        }
        manager.execute();
        manager.await();
    }

    /**
     * Two blocking batches in sequence: the async gray-list tasks, on the IO scheduler, must
     * finish before the sync ones start.
     */
    private static void startGrayListPipeline() {
        runScenarioPipeLine(ComplianceSortUtil.getGrayAsyncPipeTasks(), true);
        runScenarioPipeLine(ComplianceSortUtil.getGraySyncPipeTasks(), false);
    }


    /**
     * 运行业务场景的 pipeLine 流程
     */
    public static void startScenarioPipeLine(String temClass) {
        try {
            Class mClassType = Class.forName(temClass);
            Class superClass = mClassType.getSuperclass();
            // Only a class whose direct superclass is AbsScenarioType is accepted; a deeper
            // subclass fails this equals check and nothing runs. The key joins the prefix and the
            // full class name, e.g. AGREE_TASK gives
            // PIPE_LINE_BUSINESS_com.calverex.smart.initializer.custompipeline.UserAgreeScenarioType.
            if (superClass != null && superClass.equals(AbsScenarioType.class)) {
                Map<String, List<String>> pipeLineMap =
                        ModuleConfigLoader.getInstance().getPipeLineMap();
                final String strClass = "PIPE_LINE_BUSINESS_" + temClass;
                if (pipeLineMap != null && pipeLineMap.get(strClass) != null) {
                    List<String> pipeList = pipeLineMap.get(strClass);
                    if (pipeList != null) {
                        // 灰度列表不在此处执行
                        pipeList = ComplianceSortUtil.removeNonWhiteListPipes(pipeList, temClass);
                        runScenarioPipeLine(pipeList, false);
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            // Only ClassNotFoundException is caught here; anything else thrown reaches the caller.
            LogUtil.e(TAG, "can not found class " + temClass);
        }
    }

    /**
     * ComplianceSortUtil picks the first-screen names from the sync and async application lists.
     * Each gets its dependencies by name, and members of the async list run on IO. Nothing runs
     * when the pipeline map is null or the pick is empty; otherwise this blocks until the batch
     * ends.
     */
    public static void startSplashCreatePipeline() {
        ITaskManager manager = ThingTaskManager.builder().createManager();
        Map<String, List<String>> pipeLineMap =
                ModuleConfigLoader.getInstance().getPipeLineMap();
        Map<String, List<String>> pipeLineDep =
                ModuleConfigLoader.getInstance().getPipeLineDepsMap();

        if (pipeLineMap == null) {
            return;
        }

        List<String> syncPipeLineList = pipeLineMap.get("PIPE_LINE_APPLICATION_SYNC");
        List<String> asyncPipeLineList = pipeLineMap.get("PIPE_LINE_APPLICATION_ASYNC");

        // 找出首屏所需的异步和同步pipeline id列表
        final List<String> firstScreenPipes = ComplianceSortUtil.getAppStartPipes(syncPipeLineList, asyncPipeLineList);
        if (firstScreenPipes.isEmpty()) {
            return;
        }

        for (String pipeLine : firstScreenPipes) {
            try {
                List<String> depPipeNames = (pipeLineDep == null ? null : pipeLineDep.get(pipeLine));

                Class<?> clazz = AppUtils.getClassLoader().loadClass(pipeLine);
                Object pipeLineObject = clazz.newInstance();
                // AbstractPipeLineRunnable is checked before AbsPipelineTask, and only this branch
                // moves async-list members to the IO scheduler. A plain AbsPipelineTask keeps its
                // own scheduler even when it is in the async list.
                if (pipeLineObject instanceof AbstractPipeLineRunnable) {
                    // 检查是否在异步pipeline列表中。如果是，执行在IO线程
                    if (asyncPipeLineList != null && asyncPipeLineList.contains(pipeLine)) {
                        ((AbsPipelineTask) pipeLineObject).resetScheduler(ThreadEnv.io());
                    }

                    manager.addTask(((AbstractPipeLineRunnable) pipeLineObject).addDepend(depPipeNames));
                } else if (pipeLineObject instanceof AbsPipelineTask) {
                    manager.addTask(
                            ((AbsPipelineTask) pipeLineObject).addDepend(depPipeNames));
                } else {
                    LogUtil.e(TAG, "pipeLine is not AbstractPipeLineRunnable or AbsPipelineTask: " + pipeLine);
                }
            } catch (Throwable e) {
                LogUtil.e(TAG, "Load pipe line failed: " + pipeLine, e);
            }
        }
        manager.execute();
        manager.await();
    }

    /**
     * tab 的启动方法
     */
    public static void startTabLauncherPipeLine() {
        // The agree scenario starts before the flag check, so it runs, and blocks, on every call;
        // the work below the check runs only on the first call.
        LogUtil.d(TAG, "startTabLauncherPipeLine");
        startScenarioPipeLine(AGREE_TASK);
        if (sTabLauncherPipeLineStarted) {
            //已经启动了，不再启动
            LogUtil.e(TAG, "startTabLauncherPipeLine has started, return");
            return;
        }
        sTabLauncherPipeLineStarted = true;

        // Blocks until both gray-list batches finish; the tab-launcher pipelines are then posted
        // to the executor, and this method returns without waiting for them.
        startGrayListPipeline();

        Map<String, List<String>> pipeLineMap =
                ModuleConfigLoader.getInstance().getPipeLineMap();
        if (pipeLineMap != null
                && pipeLineMap.get("PIPE_LINE_TAB_LAUNCHER_STARTED") != null) {
            runPipeLineOnExecutor(pipeLineMap.get("PIPE_LINE_TAB_LAUNCHER_STARTED"));
        }
    }

}
