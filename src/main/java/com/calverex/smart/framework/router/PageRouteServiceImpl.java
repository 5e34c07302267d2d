/*
 * Implements the page route service. It checks that the target resolves, then offers the builder
 * to a Flutter scheme service, then to a redirect service, and finally to the target's interceptor
 * before the dispatcher jumps. The Flutter and redirect services are optional and looked up by
 * interface name, and the dispatcher result travels back through the shared targetInstance field.
 */
package com.calverex.smart.framework.router;

import androidx.annotation.Nullable;

import com.calverex.smart.api.logger.LogUtil;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.service.FlutterSchemeService;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.api.service.PageRouteService;
import com.calverex.smart.api.service.RedirectService;

public class PageRouteServiceImpl extends PageRouteService {

    private static final String TAG = "PageRouteServiceImpl";

    /**
     * Result of the current routePage call; reset at the start of each call and written by the
     * redirect callbacks or by the direct jump.
     */
    private Object targetInstance = null;

    @Override
    public Class<?> resolvePath(String path) {
        return PageRouteDispatcher.getInstance().resolvePath(path);
    }

    @Override
    public Object routePage(final UrlBuilder urlBuilder) {
        targetInstance = null;
        if (urlBuilder == null || urlBuilder.target == null) {
            LogUtil.e(TAG, "invalid urlBuilder app is null");
            return null;

        }

        // The original target must resolve before any redirect, even if the redirect would later
        // route somewhere else.
        if (resolvePath(urlBuilder.target) == null) {
            LogUtil.e(TAG, "!!!!! no page can resolve path : " + urlBuilder.target);
            return null;
        }

        FlutterSchemeService flutterSchemeService = (FlutterSchemeService) MicroServiceManager.getInstance().findServiceByInterface(FlutterSchemeService.class.getName());

        // When the Flutter service reports it handled the builder, routing stops and null is
        // returned.
        if (flutterSchemeService != null && flutterSchemeService.routeFlutterPage(urlBuilder)) {
            return null;
        }

        RedirectService redirectService = (RedirectService) MicroServiceManager.getInstance().findServiceByInterface(RedirectService.class.getName());

        if (redirectService != null) {
            LogUtil.d(TAG, "urlBuilder redirect before: " + urlBuilder.target);
            // The returned value reflects the callback only if redirectUrl calls it before
            // returning. Later callbacks set targetInstance after this method has returned null.
            // onContinue routes the builder it receives.
            redirectService.redirectUrl(urlBuilder, new RedirectService.InterceptorCallback() {
                @Override
                public void interceptor(@Nullable String s) {
                    // An interception drops the route: nothing is jumped to.
                    targetInstance = null;
                }

                @Override
                public void onContinue(UrlBuilder builder) {
                    // A null builder from the redirect service ends the route without a jump.
                    if (builder != null) {
                        targetInstance = PageRouteDispatcher.getInstance().jump2Target(RouterInterceptorManager.getInstance().routeByInterceptor(builder));
                    }
                }
            });
        } else {
            targetInstance = PageRouteDispatcher.getInstance().jump2Target(RouterInterceptorManager.getInstance().routeByInterceptor(urlBuilder));
        }

        return targetInstance;
    }
}
