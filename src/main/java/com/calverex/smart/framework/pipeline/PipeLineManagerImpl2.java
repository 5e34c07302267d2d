/*
 * Runs the same kinds of startup and scenario batches as PipeLineManagerImpl, but takes its
 * pipeline lists and dependency lists from ModuleConfigClazzCache as Class objects. Tasks are
 * therefore instantiated directly and dependencies attached through addDependClazz; only
 * startAppCreatePipe still loads classes by name. Each batch gets its own ThingTaskManager and is
 * executed, then awaited, so callers block until it ends. The tab-launcher classes are instead
 * posted to SmartExecutor without waiting, and only on the first call, guarded by a static flag.
 */
package com.calverex.smart.framework.pipeline;

import android.util.Log;

import androidx.annotation.Nullable;

import com.calverex.smart.api.logger.LogUtil;
import com.calverex.smart.asynclib.schedulers.ThreadEnv;
import com.calverex.smart.framework.config.ModuleConfigClazzCache;
import com.calverex.smart.framework.config.ModuleConfigLoader;
import com.calverex.smart.framework.util.AppUtils;
import com.calverex.smart.pipelinemanager.core.ITaskManager;
import com.calverex.smart.pipelinemanager.core.ThingTaskManager;
import com.calverex.smart.pipelinemanager.core.task.AbsPipelineTask;
import com.calverex.smart.pipelinemanager.core.utils.ComplianceSortUtil;

import java.util.List;
import java.util.Map;

public class PipeLineManagerImpl2 {

    private static final String TAG = "PipeLineManager2";
    private static final String AGREE_TASK =
            "com.calverex.smart.initializer.custompipeline.UserAgreeScenarioType";
    private static boolean is_agree_task_run;
    /**
     * 标志是否已经启动了主页的启动流水线
     */
    private static volatile boolean sTabLauncherPipeLineStarted;

    /**
     * Reads ModuleConfigLoader, not the class cache, and returns the async application names, or
     * null when the map or key is missing.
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
     * Instances are created on the calling thread and only their run call is posted, tagged with
     * the class name. The method returns without waiting, and a failure for one class is logged
     * without stopping the rest.
     */
    private static void runPipeLineOnExecutor(List<Class<?>> pipeLines) {
        for (Class<?> clazz : pipeLines) {
            try {
                final Object runnableObject = clazz.newInstance();
                if (runnableObject instanceof AbsPipelineTask) {
                    SmartExecutor.getInstance().postTask(new SmartExecutor.TaggedRunnable(clazz.getName()) {
                        @Override
                        public void run() {
                            ((AbsPipelineTask) runnableObject).run();
                        }
                    });
                } else {
                    LogUtil.e(TAG, "pipeLine is not AbsPipelineTask: " + clazz);
                }
            } catch (Throwable e) {
                LogUtil.e(TAG, "Load pipe line failed: " + clazz, e);
            }
        }
    }


    /**
     * Dependencies are looked up by Class in ModuleConfigClazzCache and passed to addDependClazz;
     * a class with no entry gets null. A null or empty list still executes and awaits an empty
     * manager, and the call blocks until the batch ends.
     */
    private static void runScenarioPipeLine(List<Class<?>> pipeLines, boolean isIoScheduler) {
        Map<Class<?>, List<Class<?>>> pipeLineDep = ModuleConfigClazzCache.getInstance()
                .getPipeLineDep();
        ITaskManager manager = ThingTaskManager.builder().createManager();
        if (null != pipeLines && !pipeLines.isEmpty()) {
            for (Class<?> clazz : pipeLines) {
                List<Class<?>> depPipeNames = (pipeLineDep == null ? null : pipeLineDep.get(clazz));
                try {
                    Object pipeLineObject = clazz.newInstance();
                    if (pipeLineObject instanceof AbsPipelineTask) {
                        if (isIoScheduler) {
                            ((AbsPipelineTask) pipeLineObject).resetScheduler(ThreadEnv.io());
                        }
                        manager.addTask(
                                ((AbsPipelineTask) pipeLineObject).addDependClazz(depPipeNames));
                    } else {
                        LogUtil.e(TAG, "scenario pipeLine is not AbsPipelineTask: " + clazz);
                    }
                } catch (Throwable e) {
                    LogUtil.e(TAG, "Load pipe line failed: " + clazz, e);
                }
            }
        }
        manager.execute();
        manager.await();

    }

    /**
     * The one path here that loads classes by name, from ComplianceSortUtil.getAppCreatePipes().
     * Failures are logged through android.util.Log rather than LogUtil, and no dependencies are
     * attached.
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
                        Log.e(TAG, "pipeLine is not AbstractPipeLineRunnable or AbsPipelineTask: " + appCreatePipe);
                    }
                }
            } catch (Throwable e) {
                Log.e(TAG,
                        "Load startAppCreatePipe pipe line failed: " + pipeName, e);
            }
        }
        manager.execute();
        manager.await();
    }

    /**
     * Because each call awaits its batch, the async gray-list tasks on the IO scheduler finish
     * before the sync batch starts.
     */
    private static void startGrayListPipeline() {
        runScenarioPipeLine(ComplianceSortUtil.getGrayAsyncPipes(), true);
        runScenarioPipeLine(ComplianceSortUtil.getGrayListSyncPipes(), false);
    }


    /**
     * 运行业务场景的 pipeLine 流程
     */
    public static void startScenarioPipeLine(String temClass) {
        try {
            Class mClassType = Class.forName(temClass);
            Class superClass = mClassType.getSuperclass();
            // Requires AbsScenarioType as the direct superclass. The list is then looked up under
            // PIPE_LINE_BUSINESS_ plus the full class name and filtered by
            // removeGrayListAgreeSyncTasks before it runs.
            if (superClass != null && superClass.equals(AbsScenarioType.class)) {
                Map<String, List<Class<?>>> pipeLineMap =
                        ModuleConfigClazzCache.getInstance().getPipeLineMap();
                final String strClass = "PIPE_LINE_BUSINESS_" + temClass;
                if (pipeLineMap != null && pipeLineMap.get(strClass) != null) {
                    List<Class<?>> pipeList = pipeLineMap.get(strClass);
                    if (pipeList != null) {
                        // 灰度列表不在此处执行
                        pipeList = ComplianceSortUtil.removeGrayListAgreeSyncTasks(pipeList, temClass);
                        runScenarioPipeLine(pipeList, false);
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            // Only ClassNotFoundException is caught; other exceptions reach the caller.
            LogUtil.e(TAG, "can not found class " + temClass);
        }
    }

    /**
     * Nothing runs when the pipeline map is null or when ComplianceSortUtil picks no first-screen
     * tasks from the sync and async application lists.
     */
    public static void startSplashCreatePipeline() {
        ITaskManager manager = ThingTaskManager.builder().createManager();
        Map<String, List<Class<?>>> pipeLineMap =
                ModuleConfigClazzCache.getInstance().getPipeLineMap();
        Map<Class<?>, List<Class<?>>> pipeLineDep =
                ModuleConfigClazzCache.getInstance().getPipeLineDep();
        if (pipeLineMap == null) {
            return;
        }
        List<Class<?>> syncPipeLineList = pipeLineMap.get("PIPE_LINE_APPLICATION_SYNC");
        List<Class<?>> asyncPipeLineList = pipeLineMap.get("PIPE_LINE_APPLICATION_ASYNC");

        // 找出首屏所需的异步和同步pipeline id列表
        final List<Class<?>> firstScreenTasks = ComplianceSortUtil.getAppStartTasks(syncPipeLineList, asyncPipeLineList);
        if (firstScreenTasks.isEmpty()) {
            return;
        }

        for (Class<?> clazz : firstScreenTasks) {
            try {
                List<Class<?>> depClazzNames = (pipeLineDep == null ? null : pipeLineDep.get(clazz));
                Object pipeLineObject = clazz.newInstance();
                // Any AbsPipelineTask found in the async list, matched by Class equality, is moved
                // to the IO scheduler before it is added with its dependency classes.
                if (pipeLineObject instanceof AbsPipelineTask) {
                    // 检查是否在异步pipeline列表中。如果是，执行在IO线程
                    if (asyncPipeLineList != null && asyncPipeLineList.contains(clazz)) {
                        ((AbsPipelineTask) pipeLineObject).resetScheduler(ThreadEnv.io());
                    }

                    manager.addTask(((AbsPipelineTask) pipeLineObject).addDependClazz(depClazzNames));
                } else {
                    Log.e(TAG, "pipeLine is not AbstractPipeLineRunnable or AbsPipelineTask: " + clazz);
                }
            } catch (Throwable e) {
                Log.e(TAG, "Load pipe line failed: " + clazz, e);
            }
        }
        // Times only execute plus await on the calling thread, so the logged cost leaves out the
        // instantiation and dependency lookups above.
        long startTime = System.currentTimeMillis();
        manager.execute();
        manager.await();
        Log.d(TAG, " pipeline main thread total cost : " + (System.currentTimeMillis() -
                startTime));
    }

    /**
     * tab 的启动方法
     */
    public static void startTabLauncherPipeLine() {
        // The flag is checked first, so repeat calls return at once, logged as an error, and no
        // agree scenario is started here.
        if (sTabLauncherPipeLineStarted) {
            //已经启动了，不再启动
            LogUtil.e(TAG, "startTabLauncherPipeLine has started, return");
            return;
        }
        LogUtil.d(TAG, "startTabLauncherPipeLine");
        sTabLauncherPipeLineStarted = true;

        // Blocks for both gray-list batches, then posts the tab-launcher classes and returns
        // without waiting for them.
        startGrayListPipeline();

        Map<String, List<Class<?>>> pipeLineMap =
                ModuleConfigClazzCache.getInstance().getPipeLineMap();
        if (pipeLineMap != null
                && pipeLineMap.get("PIPE_LINE_TAB_LAUNCHER_STARTED") != null) {
            runPipeLineOnExecutor(pipeLineMap.get("PIPE_LINE_TAB_LAUNCHER_STARTED"));
        }
    }
}
