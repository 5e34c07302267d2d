/*
 * Keeps a registry of service instances keyed by interface name and routes URL builders through an
 * optional interceptor. registerService fills the map that findService reads. redirectUrl hands
 * each builder to the interceptor registered last, or straight to the callback when none is set.
 */
package com.calverex.smart.framework.service;

import com.calverex.smart.api.logger.LogUtil;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.service.DefaultServiceProxy;
import com.calverex.smart.api.service.MicroService;
import com.calverex.smart.api.service.RedirectService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RedirectServiceImpl extends RedirectService {
    private static final String TAG = "RedirectServiceImpl";

    /**
     * Null until registerUrlInterceptor runs, and each later call replaces the previous
     * interceptor.
     */
    private UrlInterceptor urlInterceptor;

    /**
     * A concurrent map lets findService read while registerService writes, without extra locking.
     */
    private Map<String, MicroService> serviceInstanceMap = new ConcurrentHashMap<>();

    @Override
    public MicroService findService(String interfaceName) {
        // Yields null for a name that was never registered.
        return serviceInstanceMap.get(interfaceName);
    }

    @Override
    public void redirectUrl(UrlBuilder builder, InterceptorCallback callback) {
        // Reading the field once means the null check and the call see the same interceptor, even
        // if another thread replaces it in between.
        UrlInterceptor interceptor = urlInterceptor;
        if(interceptor != null){
            interceptor.forUrlBuilder(builder, callback);
        }else{
            // With no interceptor, the builder continues unchanged.
            callback.onContinue(builder);
        }
    }

    @Override
    public void registerService(String interfaceName, MicroService instance) {
        if(instance instanceof DefaultServiceProxy){
            // A proxy is first given the manager's own service for the same interface, looked up
            // before the proxy enters this map.
            MicroService origin = ((MicroServiceManagerImpl) MicroServiceManagerImpl.getInstance()).findServiceByInterface(interfaceName, false, false);
            ((DefaultServiceProxy)instance).setDefaultService(origin);
        }
        // put returns the replaced entry, so a repeat registration overwrites silently apart from
        // the warning.
        MicroService pre = serviceInstanceMap.put(interfaceName, instance);
        if(pre != null){
            LogUtil.w(TAG, "registerService duplicate: " + interfaceName + ", pre: " + pre + ", current: " + instance);
        }
    }

    @Override
    public void registerUrlInterceptor(UrlInterceptor interceptor) {
        urlInterceptor = interceptor;
        LogUtil.d(TAG, "registerUrlInterceptor: " + urlInterceptor);
    }
}
