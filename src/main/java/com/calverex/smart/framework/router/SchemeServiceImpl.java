/*
 * Routes a URL string or a prepared UrlBuilder to a module app, a web service or a page known to
 * PageRouteDispatcher, and fans named events out to the modules registered for them. The string
 * form of execute sends http, https and file URLs to the H5Service; other accepted schemes become
 * a UrlBuilder whose host is the target, handed to execute(UrlBuilder). That method lets an
 * optional RedirectService decide first, applies RouterInterceptorManager to the builder, and
 * calls go, which picks the receiver. Failures are logged and, when a RouteEventListener is
 * registered, reported to it with a numeric code. The listener and the app scheme are plain
 * mutable fields without synchronization.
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
import com.calverex.smart.framework.config.EventModule;
import com.calverex.smart.framework.pipeline.SmartExecutor;

import java.util.List;
import java.util.Set;

public class SchemeServiceImpl extends SchemeService {

    private static final String TAG = "SchemeServiceImpl";
    private static final String URL_HTTP = "http";
    private static final String URL_HTTPS = "https";
    private static final String URL_FILES = "file";
    private static final String SUPPORT_SCHEME = "thingSmart";
    /**
     * Starts as SUPPORT_SCHEME and is replaced by setScheme; isSchemeSupport still accepts
     * SUPPORT_SCHEME whatever this holds.
     */
    private String appScheme = SUPPORT_SCHEME;

    /**
     * Holds at most one listener: registering again replaces the previous one, and null turns
     * failure reporting off because every call site checks for null.
     */
    private RouteEventListener routeEventListener;
    /**
     * Bound to the main looper so sendEvent can hand an event to a main-thread module when it is
     * called from another thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Last routing step; it reads urlBuilder.target without a null check, so it expects the
     * builder returned by the interceptor manager. A module app registered for the target wins,
     * then a page route, and failure code 3 if neither matches.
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
        // The builder's own params, requestCode and context are passed on unchanged.
        app.route(urlBuilder.context, urlBuilder.target, urlBuilder.params, urlBuilder.requestCode);
    }

    @Override
    public void execute(Context context, String url, Bundle params, int requestCode) {
        // A null or empty url is reported as code 1 with an empty target and nothing else runs.
        if (TextUtils.isEmpty(url)) {
            if (routeEventListener != null) {
                routeEventListener.onFaild(1, new UrlBuilder(context, "", url, requestCode, params));
            }
            LogUtil.e(TAG, "invalid url: " + url);
            return;
        }

        Uri parsedUri = Uri.parse(url);
        String scheme = parsedUri.getScheme();

        // The comparison is case-sensitive, so "HTTPS" takes the else branch and is rejected there
        // unless it matches an accepted app scheme.
        if (URL_HTTP.equals(scheme) || URL_HTTPS.equals(scheme) || URL_FILES.equals(scheme)) {
            //如果是http/https协议，由h5 service处理
            LogUtil.d(TAG, "go web url");
            H5Service h5Service = (H5Service) MicroContext.getServiceManager().
                    findServiceByInterface(H5Service.class.getName());
            if (h5Service != null) {
                // Web URLs skip the redirect service and the interceptors, and the requestCode is
                // not forwarded.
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

            // Every query value is stored as a String; for a repeated key getQueryParameter
            // returns only its first value.
            Set<String> queryKeySet = parsedUri.getQueryParameterNames();
            Bundle queryParamsBundle = new Bundle();
            if (queryKeySet != null && !queryKeySet.isEmpty()) {
                for (String queryKey : queryKeySet) {
                    queryParamsBundle.putString(queryKey, parsedUri.getQueryParameter(queryKey));
                }
            }

            if (params != null) {
                // Caller params are added after the query values, so they win on a key clash:
                // query id=5 with params id=7 leaves id as the Bundle value 7.
                queryParamsBundle.putAll(params);
            }

            UrlBuilder urlBuilder = new UrlBuilder(context, targetActivity, url);
            urlBuilder.putExtras(queryParamsBundle);
            urlBuilder.setRequestCode(requestCode);
            // Continues through the same path as a caller that supplies its own UrlBuilder.
            execute(urlBuilder);
        }
    }

    @Override
    public void execute(UrlBuilder urlBuilder) {
        // A null builder or target is reported as code 1; the listener may then receive a null
        // builder.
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
            // Routing goes on only when the redirect service calls onContinue, and then with the
            // builder it supplies rather than the original.
            redirectService.redirectUrl(urlBuilder, new RedirectService.InterceptorCallback() {
                @Override
                public void onContinue(UrlBuilder builder) {
                    go(RouterInterceptorManager.getInstance().routeByInterceptor(builder));
                }

                @Override
                public void interceptor(@Nullable String reason) {
                    // A blocked route is only logged; the listener is not told.
                    LogUtil.d(TAG, "interceptor: " + reason);
                }
            });
        } else {
            // With no redirect service registered, interceptors are applied straight away.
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
        // Null or empty schemes are rejected; the other tests ignore case, and a null appScheme
        // just fails the second one.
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
     * Accepts only nine-character schemes whose lowercased characters match the table entry by
     * entry; the first mismatch returns false, and each checked code is printed to standard
     * output.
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
        List<EventModule> modules = appManager.getEventApps(event);
        // An event with no registered module list is dropped silently.
        if (modules == null) {
            return;
        }

        long start = System.currentTimeMillis();
        for (EventModule module : modules) {
            // Modules without a loaded app are logged and skipped, so the rest still receive the
            // event.
            ModuleApp app = appManager.getModuleAppByClass(module.name);
            if (app == null) {
                LogUtil.e(TAG, "no app found: " + module.name);
                continue;
            }
            // From the main thread, modules flagged thread run on SmartExecutor and the others
            // inline; from any other thread, flagged modules run inline and the others are posted
            // to the main handler.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                if (module.thread) {
                    SmartExecutor.getInstance().postTask(new SmartExecutor.TaggedRunnable(module.name) {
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

        // The elapsed time covers inline calls and the posting of tasks only, not work that runs
        // later on the executor or main handler.
        LogUtil.d(TAG, "invoke event " + event + "take: " + (System.currentTimeMillis() - start));
    }

    @Override
    public void setScheme(String scheme) {
        appScheme = scheme;
    }
}
