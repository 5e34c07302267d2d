/*
 * Keeps process-wide lookup tables for module, service and route-interceptor classes, event module
 * lists, page routes, pipeline class lists and pipeline dependency lists. Each getter calls its
 * init hook on first use, sets a flag and returns the static map. The hooks have empty bodies
 * here, so the maps come back empty, as they were created. The single instance comes from a lazy
 * holder.
 */
package com.calverex.smart.framework.config;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class ModuleConfigClazzCache {
    /**
     * The maps are static but the init flags are instance fields; only the holder's instance
     * exists, so one set of flags governs each map. The constructor numbers are initial
     * capacities, not limits.
     */
    private static Map<String, Class<?>> moduleMap = new HashMap<>(200);
    private static Map<String, Class<?>> serviceMap = new HashMap<>(200);
    private static Map<String, Class<?>> routeInterceptorMap = new HashMap<>(100);
    private static Map<String, List<EventModuleModel>> eventMap = new HashMap<>(40);
    private static Map<String, RoutePageModel> pageRouteMap = new HashMap<>(60);
    private static Map<String, List<Class<?>>> pipeLineMap = new HashMap<>(80);
    private static Map<Class<?>, List<Class<?>>> pipeLineDeps = new HashMap<>(60);
    /**
     * The volatile flags back the three double-checked getters; the other flags are read and
     * written without a lock.
     */
    private boolean isEventMapInit;

    private volatile boolean isModuleMapInit;
    private boolean isPageRouteMapInit;
    private volatile boolean isPipeLineMapInit;
    private boolean isPipeLineDepMapInit;
    private boolean isRouteInterceptorMapInit;
    private volatile boolean isServiceMapInit;
    /**
     * 是否使用类缓存
     */
    public boolean useClassCache() {
        return false;
    }

    public static final class InstanceHolder {
        private static final ModuleConfigClazzCache INSTANCE = new ModuleConfigClazzCache();

        private InstanceHolder() {
        }
    }

    public static ModuleConfigClazzCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ModuleConfigClazzCache() {

    }

    /**
     * The flag is set only after init returns, so an init that throws leaves it false and the next
     * call tries again.
     */
    public Map<String, Class<?>> getRouteInterceptorMap() {
        if (!isRouteInterceptorMapInit) {
            initRouteInterceptMap();
            isRouteInterceptorMapInit = true;
        }
        return routeInterceptorMap;
    }

    /**
     * Double-checked locking on this instance: the volatile flag lets later calls skip the lock,
     * and the second check inside the lock stops a thread that waited on it from running
     * initServiceMap again.
     */
    public Map<String, Class<?>> getServiceMap() {
        if (!isServiceMapInit) {
            synchronized (this) {
                if (!isServiceMapInit) {
                    initServiceMap();
                    isServiceMapInit = true;
                }
            }
        }
        return serviceMap;
    }

    public Map<String, List<EventModuleModel>> getEventMap() {
        if (!isEventMapInit) {
            initEventMap();
            isEventMapInit = true;
        }
        return eventMap;
    }

    public Map<String, Class<?>> getModuleMap() {
        if (!isModuleMapInit) {
            synchronized (this) {
                if (!isModuleMapInit) {
                    initModuleMap();
                    isModuleMapInit = true;
                }
            }
        }
        return moduleMap;
    }

    public Map<String, RoutePageModel> getPageRouteMap() {
        if (!isPageRouteMapInit) {
            initPageRouteMap();
            isPageRouteMapInit = true;
        }
        return pageRouteMap;
    }

    public Map<Class<?>, List<Class<?>>> getPipeLineDep() {
        if (!isPipeLineDepMapInit) {
            initPipelineDepMap();
            isPipeLineDepMapInit = true;
        }
        return pipeLineDeps;
    }

    public Map<String, List<Class<?>>> getPipeLineMap() {
        if (!isPipeLineMapInit) {
            synchronized (this) {
                if (!isPipeLineMapInit) {
                    initPipelineMap();
                    isPipeLineMapInit = true;
                }
            }
        }
        return pipeLineMap;
    }

    public void initModuleMap() {

    }

    public void initRouteInterceptMap() {

    }

    public void initPipelineMap() {

    }

    public void initServiceMap() {

    }

    public void initPageRouteMap() {

    }

    public void initEventMap() {
    }

    public void initPipelineDepMap() {
    }
}
