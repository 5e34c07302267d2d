/*
 * Sets up the business modules and forwards login, logout, routing and service registration to
 * ThingWrapper. init starts the libraries in sequence and records the bundle and RN versions on
 * ThingSmartNetWork. It then applies a URL scheme read from manifest meta-data and hooks the first
 * created activity to switch large-screen mode. onLogin and onLogout also start the matching
 * pipeline scenario after ThingWrapper has handled the event.
 */
package com.calverex.smart.bizbundle.initializer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverex.smart.android.network.ThingSmartNetWork;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.api.service.MicroService;
import com.calverex.smart.api.service.RedirectService;
import com.calverex.smart.api.service.RouteEventListener;
import com.calverex.smart.api.service.ServiceEventListener;
import com.calverex.smart.api.start.PipeLineManager;
import com.calverex.smart.home.sdk.OptimusManager;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.optimus.sdk.ThingOptimusSdk;
import com.calverex.smart.theme.ThingThemeInitializer;
import com.calverex.smart.utils.FrescoManager;
import com.calverex.smart.wrapper.api.ThingWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * biz具体业务模块初始化类
 * 包含初始化，登陆登出等
 */
public class BizBundleInitializer {
    /**
     * 初始化
     *
     * @param app            Application
     * @param routeListener  route callback
     * @param serviceListener service callback
     */
    public static void init(final Application app, RouteEventListener routeListener, ServiceEventListener serviceListener) {
        // These four calls sit outside any try block, so an exception from one of them stops init
        // before the later steps run.
        FrescoManager.initFresco(app);
        ThingHomeSdk.init(app);
        ThingWrapper.init(app, routeListener, serviceListener);
        ThingThemeInitializer.INSTANCE.init(app);
        try {
            // The chained assignment stores the OptimusManager version both in mAppVersion and as
            // the common request parameter bizBaseVersion; because it shares this try block, a
            // failure here also skips the RN lookup.
            ThingSmartNetWork.addCommonParams("bizBaseVersion", ThingSmartNetWork.mAppVersion = new OptimusManager().version());
            // The RN plugin class is reached by reflection, so init continues when that class is
            // absent; the resulting exception is only logged.
            Class apiUtil = Class.forName("com.calverex.smart.rnplugin.rnpluginapi.RNAPIUtil");
            Method getAPPRNVersion = apiUtil.getMethod("getAPPRNVersion");
            // The method is invoked as static, hence the null target; a non-String result throws
            // ClassCastException, which the catch below also handles.
            String rnVersion = (String) getAPPRNVersion.invoke(null);
            ThingSmartNetWork.mAppRNVersion = rnVersion;
            Log.e("BizBundleInitializer", "RNAPIUtil.getAPPRNVersion " + rnVersion);
        } catch (Exception e) {
            Log.e("BizBundleInitializer", "RNAPIUtil.getAPPRNVersion failed " + e.getMessage());
        }
        ThingOptimusSdk.init(app);
        // The scheme is applied only when APP_SCHEME_NAME is present; getAppScheme reads the
        // package meta-data again on each call.
        if (getAppScheme(app) != null){
            UrlRouter.setScheme(getAppScheme(app));
        }
        initLargeScreen(app);
    }
    
    /**
     * Returns the APP_SCHEME_NAME string from the application's manifest meta-data, or null when
     * the meta-data or that key is missing or the package lookup fails.
     */
    private static String getAppScheme(Application app){
        String appScheme = null;
        try {
            ApplicationInfo appInfo = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application declares no meta-data.
            if (appInfo.metaData != null) {
                appScheme = appInfo.metaData.getString("APP_SCHEME_NAME");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appScheme;
    }

    /**
     * On each activity creation, calls LargeScreen.INSTANCE.modeChanged with that activity by
     * reflection; after the first successful call the callbacks unregister themselves, so later
     * activities are not passed on.
     */
    private static void initLargeScreen(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                try {
                    // While the class or method cannot be found, every new activity retries and
                    // logs the failure, because the callbacks stay registered until a call
                    // succeeds.
                    Class<?> arrClazz = Class.forName("com.calverex.basic.split.LargeScreen");
                    Field objField = arrClazz.getField("INSTANCE");
                    Object temp = objField.get(null);
                    Method modeChanged = arrClazz.getMethod("modeChanged", Context.class);
                    modeChanged.invoke(temp, activity);
                    // Here this is the anonymous callback object, so only this listener is
                    // removed.
                    application.unregisterActivityLifecycleCallbacks(this);
                } catch (Exception e) {
                    Log.e("BizBundleInitializer", "initLargeScreen failed " + e.getMessage());
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

    /**
     * 登陆后调用，用于执行某些初始化工作
     */
    public static void onLogin() {
        // ThingWrapper handles login before the login pipeline starts; the scenario type is passed
        // as a class name string.
        ThingWrapper.onLogin();
        PipeLineManager.startApplicationScenarioPipeLine("com.calverex.smart.commonbiz.api.login.LoginPipelineScenarioType");
    }

    /**
     * 登出调用，用于执行某些登出工作
     *
     * @param appContext application 上下文
     */
    public static void onLogout(Context appContext) {
        // Same order as onLogin: ThingWrapper first, then the logout pipeline.
        ThingWrapper.onLogout(appContext);
        PipeLineManager.startApplicationScenarioPipeLine("com.calverex.smart.commonbiz.api.login.LogoutPipelineScenarioType");
    }

    /**
     * 注册一些新的路由拦截
     *
     * @param intercepter {@link RedirectService.UrlInterceptor}
     */
    public static void registerRouter(RedirectService.UrlInterceptor intercepter) {
        ThingWrapper.registerRouter(intercepter);
    }

    /**
     * 注册微服务的实现类，添加微服务
     *
     * @param interfaces 微服务interface
     * @param impl       微服务实现类
     */
    public static <T extends MicroService, K extends T> void registerService(Class<T> interfaces, K impl) {
        // The bound K extends T requires impl to be an implementation of the interface it is
        // registered under.
        ThingWrapper.registerService(interfaces, impl);
    }
}
