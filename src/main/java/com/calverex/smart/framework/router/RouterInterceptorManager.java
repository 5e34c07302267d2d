/*
 * Finds the interceptor registered for a route target and lets it rewrite the UrlBuilder before
 * the dispatcher jumps. Interceptor classes come from module config at construction, as loaded
 * classes when the class cache is on or as class names otherwise. Each interceptor is instantiated
 * on first use and kept per target.
 */
package com.calverex.smart.framework.router;

import android.text.TextUtils;

import com.calverex.smart.api.logger.LogUtil;
import com.calverex.smart.api.router.RouterInterceptor;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.framework.config.ModuleConfigClazzCache;
import com.calverex.smart.framework.config.ModuleConfigLoader;
import com.calverex.smart.framework.util.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class RouterInterceptorManager {

    private static final String TAG = "RouterInterceptorManager";

    /**
     * Static cache of created interceptors, one per target, checked before either map so a
     * target's interceptor is normally built once.
     */
    final static HashMap<String, RouterInterceptor> interceptors = new HashMap<>();

    /**
     * Cache mode only: target to interceptor class.
     */
    Map<String, Class<?>> clazzMap = new HashMap<>();

    /**
     * Non-cache mode only: target to interceptor class name, inverted from the config map of
     * interceptor name to its list of targets.
     */
    Map<String, String> targetInterceptorMap = new HashMap<>();

    public static RouterInterceptorManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Tries the instance cache, then clazzMap, then the name map; a reflection failure in one
     * source falls through to the next and ends in null. Needs an accessible no-arg constructor.
     */
    private RouterInterceptor getInterceptorByTarget(final String target) {
        if (TextUtils.isEmpty(target)) {
            return null;
        }

        if (interceptors.containsKey(target)) {
            return interceptors.get(target);
        }

        if (!clazzMap.isEmpty() && clazzMap.containsKey(target)) {
            try {
                Class<?> interceptor = clazzMap.get(target);
                RouterInterceptor routerInterceptor = (RouterInterceptor) interceptor.newInstance();
                interceptors.put(target, routerInterceptor);
                return routerInterceptor;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        if (!targetInterceptorMap.isEmpty() && targetInterceptorMap.containsKey(target)) {
            try {
                Class<?> interceptor = AppUtils.getClassLoader().loadClass(targetInterceptorMap.get(target));
                RouterInterceptor routerInterceptor = (RouterInterceptor) interceptor.newInstance();
                interceptors.put(target, routerInterceptor);
                return routerInterceptor;
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private void initInterceptors() {
        if (ModuleConfigClazzCache.getInstance().useClassCache()) {
            clazzMap.putAll(ModuleConfigClazzCache.getInstance().getRouteInterceptorMap());
        } else {
            Map<String, List<String>> routeInterceptorMap = ModuleConfigLoader.getInstance().getRouteInterceptors();
            if (routeInterceptorMap != null && !routeInterceptorMap.isEmpty()) {
                // If a target is listed under two interceptors, the entry iterated last wins,
                // since put overwrites.
                for (Map.Entry<String, List<String>> stringListEntry : routeInterceptorMap.entrySet()) {
                    // A bad entry, such as one whose target list is null, is logged and skipped so
                    // the remaining entries still load.
                    try {
                        for (String target : stringListEntry.getValue()) {
                            targetInterceptorMap.put(target, stringListEntry.getKey());
                        }
                    } catch (Exception e) {
                        LogUtil.w(TAG, "get routeInterceptor failed: " + stringListEntry.getKey(), e);
                    }
                }
            }
        }

    }

    public UrlBuilder routeByInterceptor(UrlBuilder urlBuilder) {
        RouterInterceptor routerInterceptor = getInterceptorByTarget(urlBuilder.target);
        // The interceptor's return value replaces the builder, so it may point at another target;
        // with no interceptor the builder passes through unchanged.
        return routerInterceptor != null ? routerInterceptor.intercept(urlBuilder) : urlBuilder;
    }

    public static class InstanceHolder {
        private static final RouterInterceptorManager INSTANCE = new RouterInterceptorManager();

        private InstanceHolder() {}
    }

    private RouterInterceptorManager() {
        initInterceptors();
    }
}
