/*
 * Filters app startup pipeline entries, given as class names or Class objects, against fixed allow
 * lists and moves a few of them toward the front. Allowed synchronous entries come first, in input
 * order apart from the preview and theme reordering, and allowed asynchronous ones follow.
 * Rejected entries are appended to four static gray lists that persist across calls and are read
 * back through the getters. Names on the app-create list are dropped without being gray-listed.
 * For the agree scenario, the remove methods narrow a list to the agree allow list and gray-list
 * the rest.
 */
package com.calverex.smart.pipelinemanager.core.utils;

import com.calverex.smart.api.logger.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ComplianceSortUtil {

    private static final String AGREE_SCENE = "com.calverex.smart.initializer.custompipeline.UserAgreeScenarioType";

    /**
     * These are the names returned by getAppCreatePipes; the start filters neither keep nor
     * gray-list them.
     */
    private static final String[] app_create_pipeline = new String[]{"com.calverex.smart.pushcenter.PushCenterPipeLine", "com.calverex.smart.logupload.LogUploadPipeLine", "com.calverex.smart.iot.preview.IoTPreviewPipeline", "com.calverex.smart.home.theme.HomeThemePipeline","com.calverex.smart.theme.core.ThemeSyncPipeLine","com.calverex.smart.personal_gesture_password.GestureCheckInitPipeline"};

    /**
     * Synchronous entries that getAppStartPipes and getAppStartTasks keep.
     */
    private static final String[] white_list_sync_tasks = new String[]{
            "com.calverex.security.armed.pipe.AppHomePipeline",
            "com.calverex.smart.dynamic.string.DynamicStartPipeLine",
            "com.calverex.smart.tracker.AppStartPipeLine",
            "com.calverex.smart.debugtool.network.locator.IpLocatorPipeLine",
            "com.calverex.smart.stat.StatPipeLine",
            "com.calverex.smart.thingmall.AppStartPipeLine",
            "com.calverex.smart.antlost.AntiLostAppStartPipeLine",
            "com.calverex.smart.homearmed.base.ApmPipeLine",
            "com.calverex.smart.login.base.LoginPipeLine",
            "com.calverex.smart.uibizcomponents.UiBizComponentLaunchPipeline",
            "com.calverex.smart.native_uibizcomponents.NativeUiBizComponentLaunchPipeline",
            "com.calverex.smart.language.debug.tool.LanguageDebugToolPipeline",
    };

    /**
     * Entries kept by the two remove methods when the scenario is the agree scenario.
     */
    private static final String[] white_list_agree_tasks = new String[]{
            "com.calverex.netaudit.NaPipeLine",
            "com.calverex.api.monitor.PrivacyAgreePipeline",
            "com.calverex.smart.dynamic.string.NetworkRequestPipeline",
            "com.calverex.smart.device.list.initializer.DeviceListPipeline",
            "com.calverex.smart.logupload.AppStartPipeLine",
            "com.gzl.smart.gzlminiapp.smart.init.GZLMiniAppPipeLine",
            "com.cyrifen.trackcontrol.TrackFilterInitPipeline",
            "com.calverex.sdk.yu.initializer.YuPipeline",
    };

    /**
     * Asynchronous entries that the start filters keep.
     */
    private static final String[] white_list_async_tasks = new String[]{
            // 底下tab 配置下载
            "com.calverex.smart.rntab.loader.ThingRnTabConfigInitPipeLine"
    };

    /**
     * Rejected entries accumulate here across all calls. Nothing in this class clears them, and
     * the getters hand out these same list objects.
     */
    private static List<Class<?>> graySyncTasks = new ArrayList<>(8);
    private static List<Class<?>> grayAsyncTasks = new ArrayList<>(2);

    // 按类名区分同步异步灰度名单
    private static List<String> graySyncPipes = new ArrayList<>(8);
    private static List<String> grayAsyncPipes = new ArrayList<>(2);


    public static String[] getAppCreatePipes(){
        return app_create_pipeline;
    }

    /**
     * Returns a new list. syncPipeList must be non-null; asyncPipes may be null, in which case
     * only the sync result is returned.
     */
    public static List<String> getAppStartPipes(List<String> syncPipeList, List<String> asyncPipes){
        List<String> syncWhiteList = Arrays.asList(white_list_sync_tasks);
        List<String> asyncWhiteList = Arrays.asList(white_list_async_tasks);
        List<String> createWhiteList = Arrays.asList(app_create_pipeline);
        List<String> pipes = new ArrayList<>(10);
        for (String pipe : syncPipeList) {
            if (syncWhiteList.contains(pipe)) {
                // The IoT preview pipeline is inserted at the head at the moment it is seen, ahead
                // of everything collected before it.
                if("com.calverex.smart.iot.preview.IoTPreviewPipeline".equals(pipe)) {
                    pipes.add(0, pipe);
                } else if ("com.calverex.smart.home.theme.HomeThemePipeline".equals(pipe)) {
                    // HomeTheme placement depends on what is already collected. With two or more
                    // entries it goes to index 0 if ThemeSync leads, and otherwise to index 1.
                    // With one entry it goes after a lone IoT preview, or else in front of it.
                    // With no entries it is simply appended. For example, [IoTPreview, A] becomes
                    // [IoTPreview, HomeTheme, A].
                    if (pipes.size() > 1) {
                        if(pipes.get(0).equals("com.calverex.smart.theme.core.ThemeSyncPipeLine")){
                            pipes.add(0, pipe);
                        }else {
                            pipes.add(1, pipe);
                        }
                    } else if (pipes.size() == 1) {
                        if(pipes.get(0).equals("com.calverex.smart.iot.preview.IoTPreviewPipeline")){
                            pipes.add(pipe);
                        }else {
                            pipes.add(0, pipe);
                        }
                    } else {
                        pipes.add(pipe);
                    }
                } else{
                    pipes.add(pipe);
                }
                LogUtil.d("ComplianceSortUtil"," app sync start : " + pipe);
            } else if(!createWhiteList.contains(pipe)){
                graySyncPipes.add(pipe);
            }
        }
        if (asyncPipes == null) {
            return pipes;
        }
        for (String pipe : asyncPipes) {
            if (asyncWhiteList.contains(pipe)) {
                // Allowed async entries are appended after every sync entry.
                pipes.add(pipe);
                LogUtil.d("ComplianceSortUtil"," app async start : " + pipe);
            } else{
                // Every async name that is not on the async list is gray-listed, with no
                // app-create exception in this loop.
                grayAsyncPipes.add(pipe);
            }

        }
        return pipes;
    }

    /**
     * Applies the same filtering and ordering as getAppStartPipes, matched on Class.getName, and
     * records rejects in the Class-based gray lists.
     */
    public static List<Class<?>> getAppStartTasks(List<Class<?>> taskList, List<Class<?>> asyncTasks){
        List<String> syncWhiteList = Arrays.asList(white_list_sync_tasks);
        List<String> asyncWhiteList = Arrays.asList(white_list_async_tasks);
        List<String> createWhiteList = Arrays.asList(app_create_pipeline);
        List<Class<?>> tasks = new ArrayList<>(10);
        for (Class<?> task : taskList) {
            if (syncWhiteList.contains(task.getName())) {
                if ("com.calverex.smart.iot.preview.IoTPreviewPipeline".equals(task.getName())) {
                    tasks.add(0, task);
                } else if ("com.calverex.smart.home.theme.HomeThemePipeline".equals(task.getName())) {
                    if (tasks.size() > 1) {
                        if(tasks.get(0).getName().equals("com.calverex.smart.theme.core.ThemeSyncPipeLine")){
                            tasks.add(0, task);
                        }else {
                            tasks.add(1, task);
                        }
                    } else if (tasks.size() == 1) {
                        if(tasks.get(0).getName().equals("com.calverex.smart.iot.preview.IoTPreviewPipeline")){
                            tasks.add(task);
                        }else {
                            tasks.add(0, task);
                        }
                    } else {
                        tasks.add(task);
                    }
                } else{
                    tasks.add(task);
                }
                LogUtil.d("ComplianceSortUtil"," app sync start : " + task);
            } else if(!createWhiteList.contains(task.getName())){
                graySyncTasks.add(task);
            }

        }
        if (asyncTasks == null) {
            return tasks;
        }
        for (Class<?> task : asyncTasks) {
            if (asyncWhiteList.contains(task.getName())) {
                tasks.add(task);
                LogUtil.d("ComplianceSortUtil"," app async start : " + task);
            } else{
                grayAsyncTasks.add(task);
            }

        }
        return tasks;
    }

    /**
     * Returns the string gray list of async pipes; getGrayAsyncPipes returns the Class-based one
     * despite the similar name.
     */
    public static List<String> getGrayAsyncPipeTasks() {
        return grayAsyncPipes;
    }

    public static List<Class<?>> getGrayAsyncPipes() {
        return grayAsyncTasks;
    }

    /**
     * Returns the Class-based sync gray list, which also receives rejects from
     * removeGrayListAgreeSyncTasks.
     */
    public static List<Class<?>> getGrayListSyncPipes() {
        return graySyncTasks;
    }

    public static List<String> getGraySyncPipeTasks() {
        return graySyncPipes;
    }


    /**
     * Filters only when the list is non-empty and the scenario equals AGREE_SCENE, and otherwise
     * returns the same list object unchanged. scenario must not be null. When filtering, a new
     * list holds only the agree-listed tasks in input order, and each other task is added to
     * graySyncTasks.
     */
    public static List<Class<?>> removeGrayListAgreeSyncTasks(List<Class<?>> taskList, String scenario) {
        if(!taskList.isEmpty() && scenario.equals(AGREE_SCENE)){
            List<String> syncWhiteList = Arrays.asList(white_list_agree_tasks);
            List<Class<?>> tasks = new ArrayList<>(10);
            for (Class<?> task : taskList) {
                if (syncWhiteList.contains(task.getName())) {
                    tasks.add(task);
                    LogUtil.d("ComplianceSortUtil"," app agree white list start : " + task);
                }  else{
                    graySyncTasks.add(task);
                }

            }
            return tasks;
        }else{
            return taskList;
        }
    }

    /**
     * String counterpart of removeGrayListAgreeSyncTasks, sending rejected names to graySyncPipes.
     */
    public static List<String> removeNonWhiteListPipes(List<String> taskList, String scenario) {
        if(!taskList.isEmpty() && scenario.equals(AGREE_SCENE)){
            List<String> whiteList = Arrays.asList(white_list_agree_tasks);
            List<String> tasks = new ArrayList<>(10);
            for (String task : taskList) {
                if (whiteList.contains(task)) {
                    tasks.add(task);
                    LogUtil.d("ComplianceSortUtil"," app agree white list start : " + task);
                }  else{
                    graySyncPipes.add(task);
                }

            }
            return tasks;
        }else{
            return taskList;
        }
    }


}
