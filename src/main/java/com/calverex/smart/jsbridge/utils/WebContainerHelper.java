/*
 * Gathers helpers the web container calls: the build flavor and debug flag from GlobalConfig, two
 * values read from the hybrid:config path of TangramApiService, a logout routine that clears the
 * activity stack and routes to login, and stat events for opened pages. Services are looked up
 * through MicroContext on every call. A missing service is either skipped or replaced by a
 * default.
 */
package com.calverex.smart.jsbridge.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.user.api.ILogoutCallback;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.commonbiz.api.login.AbsLoginEventService;
import com.calverex.smart.interior.api.IThingUserPlugin;
import com.calverex.smart.jsbridge.runtime.HybridContext;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.smart.statapi.StatService;
import com.calverex.smart.thingtangramapi.TangramApiService;
import com.calverex.smart.utils.ActivityStackUtil;
import com.calverex.stencil.app.GlobalConfig;

import java.util.HashMap;
import java.util.Map;

public class WebContainerHelper {
    public static String getFlavor() {
        return GlobalConfig.getFlavor();
    }

    public static boolean isDebug() {
        return GlobalConfig.DEBUG;
    }

    /**
     * Returns true when sid is below the configured tokenExpireTime, which is read in seconds and
     * converted to milliseconds. The default of 900 and the fallback without a service both give
     * 900000, so sid 600000 returns true and sid 900000 returns false.
     */
    public static boolean isTokenExpireTime(long sid) {
        TangramApiService service = (TangramApiService) MicroContext.getServiceManager()
                .findServiceByInterface(TangramApiService.class.getName());
        if (service != null) {
            return sid < service.path("hybrid:config")
                    .valueLong("tokenExpireTime", 900L) * 1000;
        }
        long fifteenMinutes = 15 * 60 * 1000;
        return sid < fifteenMinutes;
    }

    /**
     * Returns the isUrlJumpOutSideWebView flag, or false when the flag is absent or no service is
     * found.
     */
    public static Boolean isUrlOutsideClosed() {
        TangramApiService service = (TangramApiService) MicroContext.getServiceManager()
                .findServiceByInterface(TangramApiService.class.getName());
        if (service != null) {
            return service.path("hybrid:config")
                    .valueBoolean("isUrlJumpOutSideWebView", false);
        }
        return false;
    }

    public static void logout(HybridContext mHybridContext) {
        IThingUserPlugin userPlugin = PluginManager.service(IThingUserPlugin.class);
        if (userPlugin != null) {
            // Both callbacks are empty, so the steps below run at once and do not wait for the
            // logout result.
            userPlugin.getUserInstance().logout(new ILogoutCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(String code, String error) {
                }
            });
        }
        // Other activities are finished even when there is no current activity. Only the login
        // notification, the route and finishing the current activity depend on it.
        ActivityStackUtil.finishOtherActivity();
        if (mHybridContext.getCurrentActivity() != null) {
            AbsLoginEventService service = (AbsLoginEventService) MicroContext.getServiceManager().findServiceByInterface(AbsLoginEventService.class.getName());
            if (service != null) {
                service.onLogout(ThingSdk.getApplication());
            }
            UrlRouter.execute(new UrlBuilder(mHybridContext.getCurrentActivity(), "login_registerstyle1"));
            mHybridContext.getCurrentActivity().finish();
        }
    }

    /**
     * 外链打开事件上报
     *
     * @param context context
     * @param url     url
     * @param type    type 外链打开方式，仅上报1和2
     */
    public static void statOpenOutSideWebAct(Context context, String url, int type) {
        // Types other than 1 and 2 are ignored, and nothing is reported for them.
        if (type != 1
                && type != 2) {
            return;
        }
        StatService statService = (StatService) MicroContext.getServiceManager().findServiceByInterface(StatService.class.getName());
        if (statService != null) {
            //外链
            Map<String, String> params = new HashMap<>();
            params.put("url", url);
            params.put("type", String.valueOf(type));
            // The source activity class is added only for Activity contexts, so calls made with an
            // application context omit src_act.
            if (context instanceof Activity) {
                params.put("src_act", context.getClass().getName());
            }
            statService.event("thing_3jgio6bjase4p6xpga8ygw30ghq6ca5w", params);
        }
    }

    public static void statOpenWebAct(Context context, Intent intent) {
        StatService statService = (StatService) MicroContext.getServiceManager().findServiceByInterface(StatService.class.getName());
        if (statService != null) {
            //普通跳转过来
            Map<String, String> params = new HashMap<>();
            // The URL comes from the Uri intent extra, and getStringExtra returns null when that
            // extra is absent.
            params.put("url", intent.getStringExtra("Uri"));
            if (context instanceof Activity) {
                params.put("src_act", context.getClass().getName());
            }
            statService.event("a9a7b296910d3016ef585e686f4958bc", params);
        }
    }
}
