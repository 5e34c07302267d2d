// Stand-in for the IoT SDK biz bundles' ThingWrapper: starts the service framework for the
// bundles and registers the app's services and route interceptor with the RedirectService,
// where MicroServiceManager finds them.
package com.calverex.smart.wrapper.api;

import android.app.Application;
import android.content.Context;

import com.calverex.smart.api.SmartInitializer;
import com.calverex.smart.api.logger.LogUtil;
import com.calverex.smart.api.service.MicroService;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.api.service.RedirectService;
import com.calverex.smart.api.service.RouteEventListener;
import com.calverex.smart.api.service.SchemeService;
import com.calverex.smart.api.service.ServiceEventListener;
import com.calverex.smart.framework.service.MicroServiceManagerImpl;

public class ThingWrapper {
    private static final String TAG = "ThingWrapper";

    public static void init(Application app, RouteEventListener routeListener,
                            ServiceEventListener serviceListener) {
        SmartInitializer.init(app);
        SmartInitializer.setEnableServiceRedirect(true);
        ((MicroServiceManagerImpl) MicroServiceManagerImpl.getInstance())
                .setServiceEventListener(serviceListener);
        SchemeService schemeService = MicroServiceManager.getInstance()
                .findServiceByInterface(SchemeService.class.getName());
        if (schemeService != null && routeListener != null) {
            schemeService.registerRouteEventListener(routeListener);
        }
    }

    public static void onLogin() {
        LogUtil.d(TAG, "onLogin");
    }

    public static void onLogout(Context context) {
        LogUtil.d(TAG, "onLogout");
    }

    public static void registerRouter(RedirectService.UrlInterceptor interceptor) {
        redirectService().registerUrlInterceptor(interceptor);
    }

    public static <T extends MicroService, K extends T> void registerService(Class<T> interfaces,
                                                                             K impl) {
        redirectService().registerService(interfaces.getName(), impl);
    }

    private static RedirectService redirectService() {
        return MicroServiceManager.getInstance()
                .findServiceByInterface(RedirectService.class.getName());
    }
}
