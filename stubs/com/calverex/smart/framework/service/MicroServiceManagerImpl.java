// Stand-in for the SDK framework's MicroServiceManagerImpl. A service is looked up first among
// those registered through the RedirectService (when redirect is on, as ThingWrapper.init sets
// it), then among the default implementations named by the module config (ModuleConfigLoader),
// which are created once and kept.
package com.calverex.smart.framework.service;

import com.calverex.smart.api.logger.LogUtil;
import com.calverex.smart.api.service.MicroService;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.api.service.RedirectService;
import com.calverex.smart.api.service.ServiceEventListener;
import com.calverex.smart.framework.config.ModuleConfigLoader;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MicroServiceManagerImpl extends MicroServiceManager {
    private static final String TAG = "MicroServiceManager";
    private static final MicroServiceManagerImpl INSTANCE = new MicroServiceManagerImpl();

    private final Map<String, MicroService> defaultServices = new ConcurrentHashMap<>();
    /** Listed implementations that could not be created; not tried again. */
    private final Set<String> missing = ConcurrentHashMap.newKeySet();
    private volatile boolean enableRedirect;
    private volatile ServiceEventListener serviceEventListener;

    public static MicroServiceManager getInstance() {
        return INSTANCE;
    }

    @Override
    public <T extends MicroService> T findServiceByInterface(String interfaceName) {
        return (T) findServiceByInterface(interfaceName, enableRedirect, true);
    }

    public MicroService findServiceByInterface(String interfaceName, boolean redirect,
                                               boolean notifyMissing) {
        if (redirect && !RedirectService.class.getName().equals(interfaceName)) {
            RedirectService redirectService =
                    (RedirectService) findDefaultService(RedirectService.class.getName());
            if (redirectService != null) {
                MicroService service = redirectService.findService(interfaceName);
                if (service != null) {
                    return service;
                }
            }
        }
        MicroService service = findDefaultService(interfaceName);
        if (service == null && notifyMissing && serviceEventListener != null) {
            serviceEventListener.onFaild(interfaceName);
        }
        return service;
    }

    private synchronized MicroService findDefaultService(String interfaceName) {
        MicroService service = defaultServices.get(interfaceName);
        if (service != null) {
            return service;
        }
        String implName = ModuleConfigLoader.getInstance().getServiceMap().get(interfaceName);
        if (implName == null || missing.contains(implName)) {
            return null;
        }
        try {
            service = (MicroService) Class.forName(implName).newInstance();
            service.onCreate();
            defaultServices.put(interfaceName, service);
        } catch (Throwable e) {
            missing.add(implName);
            LogUtil.e(TAG, "cannot create service " + implName + ": " + e);
        }
        return service;
    }

    @Override
    public void setEnableRedirect(boolean enable) {
        enableRedirect = enable;
    }

    public void setServiceEventListener(ServiceEventListener listener) {
        serviceEventListener = listener;
    }
}
