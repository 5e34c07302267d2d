/*
 * Static access point that microservices use to reach shared resources. Each method forwards to a
 * singleton: LauncherApplicationAgent for the Application, MicroServiceManager for service lookup,
 * and SmartExecutor for the shared executor. It keeps no state of its own, so every result
 * reflects whatever those singletons hold when it is called.
 */
package com.calverex.smart.api;

import android.app.Application;

import com.calverex.smart.api.service.MicroService;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.api.start.LauncherApplicationAgent;
import com.calverex.smart.framework.pipeline.SmartExecutor;

import java.util.concurrent.Executor;

/**
 * 微服务上下文，为微服务获取依赖资源和服务
 */
public class MicroContext {

    /**
     * 获取 Application
     */
    public static Application getApplication() {
        return LauncherApplicationAgent.getInstance().getApplication();
    }

    /**
     * 获取 LauncherApplicationAgent
     */
    public static LauncherApplicationAgent getLauncherApplicationAgent() {
        return LauncherApplicationAgent.getInstance();
    }

    /**
     * 返回MicroService管理器
     */
    public static MicroServiceManager getServiceManager() {
        return MicroServiceManager.getInstance();
    }

    /**
     * 根据MicroService接口类型获取具体实现
     *
     * @param authority 具体微服务类，调用 Interface.class.getName() 获取
     */
    public static <T extends MicroService> T findServiceByInterface(String authority) {
        return MicroServiceManager.getInstance().findServiceByInterface(authority);
    }

    /**
     * 返回内部线程池
     */
    public static Executor getExecutor() {
        // Returns the executor SmartExecutor currently holds, which the three-argument
        // SmartInitializer.init replaces with the caller's executor.
        return SmartExecutor.getInstance().getExecutor();
    }
}
