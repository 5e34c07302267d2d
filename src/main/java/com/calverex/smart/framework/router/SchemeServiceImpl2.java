/*
 * Turns URL strings and UrlBuilder requests into navigation to a module app, a web handler or a
 * PageRouteDispatcher page, and delivers named events to the modules that listen for them.
 * Web-style URLs go to the H5Service; any other accepted scheme is parsed into a UrlBuilder keyed
 * by its host and passed to execute(UrlBuilder). That overload consults an optional
 * RedirectService, runs the builder through RouterInterceptorManager and calls go to choose the
 * receiver. Every failure is logged and, if a RouteEventListener is set, reported with a numeric
 * code. Both the listener and the custom scheme are unsynchronized mutable fields.
 */
package com.calverex.smart.framework.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.logger.LogUtil;
import com.calverex.smart.api.module.ModuleApp;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.service.H5Service;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.api.service.RedirectService;
import com.calverex.smart.api.service.RouteEventListener;
import com.calverex.smart.api.service.SchemeService;
import com.calverex.smart.framework.app.ModuleAppManager;
import com.calverex.smart.framework.config.EventModuleModel;
import com.calverex.smart.framework.pipeline.SmartExecutor;

import java.util.List;
import java.util.Set;

public class SchemeServiceImpl2 extends SchemeService {

    private static final String TAG = "SchemeServiceImpl";
    private static final String URL_HTTP = "http";
    private static final String URL_HTTPS = "https";
    private static final String URL_FILES = "file";
    private static final String SUPPORT_SCHEME = "thingSmart";
    /**
     * setScheme overwrites this default; SUPPORT_SCHEME itself remains accepted by isSchemeSupport
     * regardless.
     */
    private String appScheme = SUPPORT_SCHEME;

    /**
     * A single slot: a later registration replaces the earlier listener, and with null no failure
     * is reported because each use is null-checked.
     */
    private RouteEventListener routeEventListener;
    /**
     * Tied to the main looper so that sendEvent, called off the main thread, can post main-thread
     * modules' events there.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Chooses the receiver once redirects and interceptors are done; it dereferences
     * urlBuilder.target directly. A module app for the target comes first, a resolvable page route
     * second, otherwise failure code 3.
     */
    private void go(UrlBuilder urlBuilder) {
        LogUtil.d(TAG, "urlBuilder redirect after ===: " + urlBuilder.target);

        ModuleApp app = ModuleAppManager.getInstance().getModuleAppByTarget(urlBuilder.target);
        if (app == null) {
            //尝试作为apt方式跳转页面
            if (PageRouteDispatcher.getInstance().resolvePath(urlBuilder.target) != null) {
                PageRouteDispatcher.getInstance().jump2Target(urlBuilder);
                return;
            }

            LogUtil.e(TAG, "Invalid target, no app found: " + urlBuilder.target);
            if (routeEventListener != null) {
                routeEventListener.onFaild(3, urlBuilder);
            }
            return;
        }
        LogUtil.d(TAG, "go: " + urlBuilder.target);
        // Context, target, params and requestCode go to the app exactly as the builder holds them.
        app.route(urlBuilder.context, urlBuilder.target, urlBuilder.params, urlBuilder.requestCode);
    }

    @Override
    public void execute(Context context, String url, Bundle params, int requestCode) {
        // Null or empty url: code 1 is sent with an empty target and routing stops.
        if (TextUtils.isEmpty(url)) {
            if (routeEventListener != null) {
                routeEventListener.onFaild(1, new UrlBuilder(context, "", url, requestCode, params));
            }
            LogUtil.e(TAG, "invalid url: " + url);
            return;
        }

        Uri parsedUri = Uri.parse(url);
        String scheme = parsedUri.getScheme();

        // Matching is exact, so an upper-case "HTTP" falls into the else branch and fails there
        // unless it equals an accepted app scheme.
        if (URL_HTTP.equals(scheme) || URL_HTTPS.equals(scheme) || URL_FILES.equals(scheme)) {
            //如果是http/https协议，由h5 service处理
            LogUtil.d(TAG, "go web url");
            H5Service h5Service = (H5Service) MicroContext.getServiceManager().
                    findServiceByInterface(H5Service.class.getName());
            if (h5Service != null) {
                // The web path bypasses redirects and interceptors, and requestCode is dropped.
                h5Service.execute(context, url, params);
            } else {
                if (routeEventListener != null) {
                    routeEventListener.onFaild(2, new UrlBuilder(context, "", url, requestCode, params));
                }
                LogUtil.e(TAG, "no H5Service found");
            }

        } else {
            //非http/https协议
            if (!isSchemeSupport(scheme)) {
                LogUtil.w(TAG, "Invalid scheme: " + url);
                if (routeEventListener != null) {
                    routeEventListener.onFaild(1, new UrlBuilder(context, "", url, requestCode, params));
                }
                return;
            }

            String targetActivity = parsedUri.getHost();
            if (TextUtils.isEmpty(targetActivity)) {
                if (routeEventListener != null) {
                    routeEventListener.onFaild(1, new UrlBuilder(context, "", url, requestCode, params));
                }
                LogUtil.e(TAG, "TODO  invalid url, no target set: " + url);
                return;
            }

            // Each query value goes in as a String, and a key repeated in the query keeps just its
            // first value.
            Set<String> queryKeySet = parsedUri.getQueryParameterNames();
            Bundle queryParamsBundle = new Bundle();
            if (queryKeySet != null && !queryKeySet.isEmpty()) {
                for (String queryKey : queryKeySet) {
                    queryParamsBundle.putString(queryKey, parsedUri.getQueryParameter(queryKey));
                }
            }

            if (params != null) {
                // Added after the query values so caller params override them: query x=1 plus
                // params x=2 ends with the params value for x.
                queryParamsBundle.putAll(params);
            }

            UrlBuilder urlBuilder = new UrlBuilder(context, targetActivity, url);
            urlBuilder.putExtras(queryParamsBundle);
            urlBuilder.setRequestCode(requestCode);
            // From here on, this follows the same route as a UrlBuilder passed in directly.
            execute(urlBuilder);
        }
    }

    @Override
    public void execute(UrlBuilder urlBuilder) {
        // Code 1 covers a null builder or a null target; the builder given to the listener can
        // itself be null.
        if (urlBuilder == null || urlBuilder.target == null) {
            if (routeEventListener != null) {
                routeEventListener.onFaild(1, urlBuilder);
            }
            LogUtil.e(TAG, "invalid urlBuilder app is null");
            return;
        }

        RedirectService redirectService = (RedirectService) MicroServiceManager.getInstance().
                findServiceByInterface(RedirectService.class.getName());
        if (redirectService != null) {
            LogUtil.d(TAG, "urlBuilder redirect before: " + urlBuilder.target);
            // Navigation proceeds only if the redirect service calls onContinue, using whatever
            // builder it passes back.
            redirectService.redirectUrl(urlBuilder, new RedirectService.InterceptorCallback() {
                @Override
                public void onContinue(UrlBuilder builder) {
                    go(RouterInterceptorManager.getInstance().routeByInterceptor(builder));
                }

                @Override
                public void interceptor(@Nullable String reason) {
                    // An intercepted route is logged and ends here, without a listener callback.
                    LogUtil.d(TAG, "interceptor: " + reason);
                }
            });
        } else {
            // No redirect service: interceptors run immediately.
            go(RouterInterceptorManager.getInstance().routeByInterceptor(urlBuilder));
        }
    }

    @Override
    public String getAppScheme() {
        return appScheme;
    }

    @Override
    public String getModuleClassByTarget(String target) {
        return ModuleAppManager.getInstance().getModuleClassByTarget(target);
    }

    @Override
    public boolean isSchemeSupport(String schemeStr) {
        // Null or empty is false; the remaining checks ignore case, and a null appScheme simply
        // does not match.
        if (TextUtils.isEmpty(schemeStr)) {
            return false;
        }
        return SUPPORT_SCHEME.equalsIgnoreCase(schemeStr)
                || schemeStr.equalsIgnoreCase(appScheme)
                || isOldSchemeSupport(schemeStr);
    }

    @Override
    public void registerRouteEventListener(RouteEventListener listener) {
        routeEventListener = listener;
    }

    /**
     * Only length-nine schemes qualify; each lowercased character must equal the table entry at
     * its index, returning false at the first difference, and every compared code is printed to
     * standard output.
     */
    private boolean isOldSchemeSupport(String schemeStr) {
        if (schemeStr.length() != 9) {
            return false;
        }

        int[] oldThingScheme = {116, 117, 121, 97, 115, 109, 97, 114, 116};
        String currentScheme = schemeStr.toLowerCase();

        for (int i = 0; i < 9; i++) {
            char charAt = currentScheme.charAt(i);
            System.out.println((int) charAt);
            if (charAt != oldThingScheme[i]) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void sendEvent(String event, Bundle bundle) {
        ModuleAppManager appManager = ModuleAppManager.getInstance();
        List<EventModuleModel> modules = appManager.getEventClazzApps(event);
        // No registered list for the event means nothing is delivered and nothing is logged.
        if (modules == null) {
            return;
        }

        long start = System.currentTimeMillis();
        for (EventModuleModel module : modules) {
            // Modules whose app cannot be found are logged and skipped so delivery continues with
            // the next one.
            ModuleApp app = appManager.getModuleAppByClazz(module.name);
            if (app == null) {
                LogUtil.e(TAG, "no app found: " + module.name);
                continue;
            }
            // Called on the main thread, thread-flagged modules go to SmartExecutor and the rest
            // run inline; called elsewhere, thread-flagged modules run inline and the rest are
            // posted to the main handler.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                if (module.thread) {
                    // The executor task is tagged with the module's name as returned by getName().
                    SmartExecutor.getInstance().postTask(new SmartExecutor.TaggedRunnable(module.name.getName()) {
                        @Override
                        public void run() {
                            app.invokeEvent(event, bundle);
                        }
                    });
                } else {
                    app.invokeEvent(event, bundle);
                }
            } else {
                if (module.thread) {
                    app.invokeEvent(event, bundle);
                } else {
                    //if not isMainThread, dispatch event to mainThread
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            app.invokeEvent(event, bundle);
                        }
                    });
                }
            }
        }

        // Only inline calls and the time spent posting count toward this figure; queued work
        // finishes after it is logged.
        LogUtil.d(TAG, "invoke event " + event + "take: " + (System.currentTimeMillis() - start));
    }

    @Override
    public void setScheme(String scheme) {
        appScheme = scheme;
    }
}
