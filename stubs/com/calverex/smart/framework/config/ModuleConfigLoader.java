// Stand-in for the SDK framework's ModuleConfigLoader, which reads the module config that the
// SDK's build plugin generates. Here the config is what this app's build holds: the framework's
// default services and the classes marked @ThingService, by interface name, the module apps
// marked @ThingRouter, with their targets, and the pages that the SDK's code routes to by target;
// no events, interceptors or pipelines. A listed
// class that is not in the build is skipped when looked up.
package com.calverex.smart.framework.config;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModuleConfigLoader {
    private static final ModuleConfigLoader INSTANCE = new ModuleConfigLoader();

    private final Map<String, String> serviceMap = new HashMap<>();
    private final Map<String, List<String>> pipeLineMap = new HashMap<>();
    private final Map<String, List<String>> pipeLineDepsMap = new HashMap<>();
    private final Map<String, List<String>> moduleApps = new HashMap<>();
    private final Map<String, List<EventModule>> eventMap = new HashMap<>();
    private final Map<String, PageRouteModel> pageRouteMap = new HashMap<>();
    private final Map<String, List<String>> routeInterceptors = new HashMap<>();

    private ModuleConfigLoader() {
        serviceMap.put("com.calverex.smart.api.service.RedirectService",
                "com.calverex.smart.framework.service.RedirectServiceImpl");
        serviceMap.put("com.calverex.smart.api.service.SchemeService",
                "com.calverex.smart.framework.router.SchemeServiceImpl");
        serviceMap.put("com.calverex.smart.api.service.PageRouteService",
                "com.calverex.smart.framework.router.PageRouteServiceImpl");
        // @ThingService classes of src/main/java.
        serviceMap.put("com.calverex.smart.theme.api.AbsThemeService",
                "com.calverex.smart.theme.ThemeServiceImpl");
        serviceMap.put("com.calverex.smart.theme.dynamic.resource.api.AbsThemeDynamicResourceService",
                "com.calverex.smart.theme.dynamic.resource.ThemeDynamicResourceServiceImpl");
        serviceMap.put("com.calverex.android.dynamic_resource_api.AbsThingResourceService",
                "com.calverex.smart.theme.dynamic.resource.ThingResourceServiceImpl");
        serviceMap.put("com.calverex.smart.thingtangramapi.TangramApiService",
                "com.calverex.smart.android.tangram.TangramServiceImpl");
        serviceMap.put("com.calverex.smart.api.service.H5Service",
                "com.calverex.smart.jsbridge.router.H5ServerImpl");
        serviceMap.put("com.calverex.smart.feedback.api.FeedbackService",
                "com.calverex.smart.feedback.FeedbackServiceImpl");
        serviceMap.put("com.calverex.smart.dp.extended.AbsExtendedDpService",
                "com.calverex.smart.dp.extended.ExtendedDpServiceImpl");
        serviceMap.put("com.calverex.smart.sharedevice.api.AbsDeviceShareUseCaseService",
                "com.calverex.smart.sharedevice.biz.DeviceShareUseCaseService");
        serviceMap.put("com.calverex.smart.sharedevice.api.AbsDeviceShareBusiness",
                "com.calverex.smart.sharedevice.biz.DeviceShareBusinessImpl");
        serviceMap.put("com.calverex.utilscore.pipeline.start.api.CustomPipelineStartService",
                "com.calverex.smart.initializer.custompipeline.startPipelineServiceImpl");
        serviceMap.put("com.calverex.group_usecase_api.core.GroupCoreService",
                "com.calverex.smart.group.usecase.GroupCoreServiceImpl");
        // @ThingRouter module apps of src/main/java, with the targets they open.
        moduleApps.put("com.calverex.smart.feedback.FeedbackApp", java.util.Arrays.asList(
                "helpAndFeedBack", "add_feedback", "feedback_list", "helpCenter", "chooseFeedbackType"));
        // Pages routed to by target.
        PageRouteModel imageVerify = new PageRouteModel();
        imageVerify.name = "com.calverex.smart.ipc.camera.cloudtool.activity.CloudToolImageVerifyActivity";
        pageRouteMap.put("activity_cloud_tool_image_verify", imageVerify);
    }

    public static ModuleConfigLoader getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getServiceMap() {
        return Collections.unmodifiableMap(serviceMap);
    }

    public Map<String, List<String>> getPipeLineMap() {
        return pipeLineMap;
    }

    public Map<String, List<String>> getPipeLineDepsMap() {
        return pipeLineDepsMap;
    }

    public Map<String, List<String>> getModuleApps() {
        return moduleApps;
    }

    public Map<String, List<EventModule>> getEventMap() {
        return eventMap;
    }

    public Map<String, PageRouteModel> getPageRouteMap() {
        return pageRouteMap;
    }

    public Map<String, List<String>> getRouteInterceptors() {
        return routeInterceptors;
    }
}
