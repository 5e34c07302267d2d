/*
 * Static routing facade. Each method either builds a UrlBuilder or looks up a SchemeService or
 * PageRouteService implementation through MicroServiceManager by interface class name and
 * delegates to it. The overloads fill in defaults, null extras and request code -1, then funnel
 * into one full form. Services are looked up again on every call and used directly, so a
 * registered implementation is needed for any routing call to work.
 */
package com.calverex.smart.api.router;

import android.content.Context;
import android.os.Bundle;

import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.api.service.PageRouteService;
import com.calverex.smart.api.service.RouteEventListener;
import com.calverex.smart.api.service.SchemeService;

public class UrlRouter {


    public static String getScheme() {
        SchemeService schemeService = MicroServiceManager.getInstance().findServiceByInterface(SchemeService.class.getName());
        return schemeService.getAppScheme();
    }

    public static void setScheme(String scheme) {
        SchemeService schemeService = MicroServiceManager.getInstance().findServiceByInterface(SchemeService.class.getName());
        schemeService.setScheme(scheme);
    }

    public static boolean isSchemeSupport(String scheme) {
        SchemeService schemeService = MicroServiceManager.getInstance().findServiceByInterface(SchemeService.class.getName());
        return schemeService.isSchemeSupport(scheme);
    }

    public static void execute(Context context, String url) {
        // Same as the full form with no extras and request code -1.
        execute(context, url, null, -1);
    }

    public static void execute(UrlBuilder urlBuilder) {
        SchemeService schemeService = MicroServiceManager.getInstance().findServiceByInterface(SchemeService.class.getName());
        // Hands the builder over as is, so any fragment, originUrl or params already set on it
        // reach the service.
        schemeService.execute(urlBuilder);
    }

    public static void execute(Context context, String url, Bundle extras) {
        execute(context, url, extras, -1);
    }

    public static void execute(Context context, String url, Bundle extras, int requestCode) {
        SchemeService schemeService = MicroServiceManager.getInstance().findServiceByInterface(SchemeService.class.getName());
        // Passes the raw url string and extras straight to the service without building a
        // UrlBuilder here.
        schemeService.execute(context, url, extras, requestCode);
    }

    public static UrlBuilder makeBuilder(Context context, String url) {
        return makeBuilder(context, url, null);
    }

    public static UrlBuilder makeBuilder(Context context, String url, Bundle extras) {
        return makeBuilder(context, url, extras, -1);
    }

    public static UrlBuilder makeBuilder(Context context, String url, Bundle extras, int requestCode) {
        // The whole url string becomes the target with no parsing, so a query such as "?id=3"
        // stays inside target instead of going into params.
        UrlBuilder builder = new UrlBuilder(context, url);
        // putExtras ignores null, so makeBuilder(context, url) yields an empty params Bundle.
        builder.putExtras(extras);
        builder.setRequestCode(requestCode);
        return builder;
    }

    public static void sendEvent(String target) {
        sendEvent(target, null);
    }

    public static void sendEvent(String target, Bundle extras) {
        SchemeService schemeService = MicroServiceManager.getInstance().findServiceByInterface(SchemeService.class.getName());
        // Replaces null with an empty Bundle so the service always receives a non-null params
        // argument.
        if (extras == null) {
            extras = new Bundle();
        }
        schemeService.sendEvent(target, extras);
    }

    public static void registerRouteEventListener(RouteEventListener routeEventListener) {
        // Goes through MicroContext, which forwards to the same MicroServiceManager lookup the
        // other methods here use.
        SchemeService schemeService = MicroContext.findServiceByInterface(SchemeService.class.getName());
        schemeService.registerRouteEventListener(routeEventListener);
    }

    public static Class<?> resolvePage(String target) {
        PageRouteService pageRouteService = MicroServiceManager.getInstance().findServiceByInterface(PageRouteService.class.getName());
        // Returns the page class the service maps the target to; what an unknown target yields
        // depends on the implementation.
        return pageRouteService.resolvePath(target);
    }

    public static Object routePage(UrlBuilder urlBuilder) {
        PageRouteService pageRouteService = MicroServiceManager.getInstance().findServiceByInterface(PageRouteService.class.getName());
        return pageRouteService.routePage(urlBuilder);
    }
}
