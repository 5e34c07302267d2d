/*
 * Brings up the app's frameworks and SDK when a process starts. getEnv picks the API environment.
 * After that, init (or initForPushProcess in the push process) sets up shared logging and toast
 * hooks, global config, Wgine, the SDK and the URL scheme, in that order. initSdk builds the API
 * URL provider from a debug config service, a packaged cube domain or a region file in assets,
 * then hands it to ThingSdk.init. In the main process, the first activity created starts a
 * one-time business pipeline. A need-login listener turns a lost session into either logout and
 * exit or re-login with a toast.
 */
package com.calverex.smart.initializer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.user.api.IThingUserAggregationPlugin;
import com.calverex.sdk.user.model.IUser;
import com.calverex.smart.android.base.provider.ApiUrlProvider;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.ThingSmartNetWork;
import com.calverex.smart.android.user.api.INeedLoginWithTypeListener;
import com.calverex.smart.android.user.bean.Domain;
import com.calverex.smart.android.user.bean.LoginOutBean;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.SmartInitializer;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.api.start.LauncherApplicationAgent;
import com.calverex.smart.asynclib.AsyncLog;
import com.calverex.smart.asynclib.schedulers.ThreadEnv;
import com.calverex.smart.commonbiz.api.login.AbsLoginEventService;
import com.calverex.smart.dynamic.string.api.AbsLanguageDebugStatusService;
import com.calverex.smart.initializer.custompipeline.UserAgreeScenarioType;
import com.calverex.smart.privatecloud.plug.api.AbsPlugPrivateCloudService;
import com.calverex.smart.privatecloud.plug.api.IPlugPrivateCloud;
import com.calverex.smart.rnplugin.rnpluginapi.RNAPIUtil;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.smart.thingpackconfig.PackConfig;
import com.calverex.smart.thingtangramapi.TangramApiService;
import com.calverex.smart.utils.ActivityStackUtil;
import com.calverex.smart.utils.FrescoManager;
import com.calverex.smart.utils.ToastUtil;
import com.calverex.smart.webcontainer_api.WebContainerService;
import com.calverex.stencil.app.ApiConfig;
import com.calverex.stencil.app.CrossActivityLifecycleObserver;
import com.calverex.stencil.app.GlobalConfig;
import com.calverex.stencil.app.ThingActivityLifecycleObserver;
import com.calverex.stencil.app.Wgine;
import com.calverex.stencil.debug.AbstractDebugConfigService;
import com.calverex.utilscore.config.ThingApiConfig;
import com.calverex.utilscore.core.ThingUtilsCore;
import com.calverex.utilscore.logger.ILogger;
import com.calverex.utilscore.ui.IToast;

public class AppInitializer {
    private static final String KEY_REGION_INTERNATIONAL = "international";
    private static final Object mLOCK = new Object();

    private static final String TAG = "SmartApplication";
    /**
     * Set by initBusinessPipeline on its first call. It is static and never reset, so later calls
     * in the same process see true and do nothing.
     */
    private static boolean mainProcessInit = false;

    /**
     * Runs initFramework on every call before the service lookup, so callers such as
     * ProprietaryCloudApiUrlProvider.getApiUrlFromAssets trigger it as well. Without a debug
     * config service the environment is ONLINE; otherwise the service's own environment is used.
     */
    public static ApiConfig getEnv(boolean isDebug, Application application){
           initFramework(isDebug, application);
           AbstractDebugConfigService service  =  (AbstractDebugConfigService)
                   MicroContext.findServiceByInterface(AbstractDebugConfigService.class.getName());
           if (null == service) {
               ApiConfig.EnvConfig envConfig = ApiConfig.EnvConfig.ONLINE;
               L.d(TAG, "envName:" + envConfig.name());
               return new ApiConfig(envConfig);
           }else {
               return new ApiConfig(service.getEnv());
           }
    }

    /**
     * Any exception from a step is caught and only logged. The steps after the failing one are
     * then skipped, and the caller never sees the error. initCoreUtils runs ahead of every other
     * step.
     */
    public static void init(final Application application, @NonNull String appKey, @NonNull String appSecret,
                            @NonNull ApiConfig apiConfig,@NonNull String scheme, @NonNull String appChannel,
                            boolean isDebug) {

        try {

            initCoreUtils(application, appChannel, isDebug, apiConfig);

            // Lifecycle observers and the background Fresco start are set up only in the main
            // process; other processes go straight on to GlobalConfig.
            if (MicroContext.getLauncherApplicationAgent().isMainProcess()) {
                // main pro
                initMain(appChannel, isDebug);

                // Fresco starts on an io thread, and a failure there is only logged.
                // initBusinessPipeline starts Fresco again synchronously whenever
                // FrescoManager.hasInitialized reports false.
                ThreadEnv.io().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            FrescoManager.initFresco(application);
                        }catch (Exception e){
                            L.e(TAG, "=fresco init exception ==");
                        }
                    }
                });

            }

            GlobalConfig.init(MicroContext.getApplication(), appChannel, isDebug);

            // When ThingSmartNetWork.mSdk is set, the channel passed to Wgine and initSdk is
            // rebuilt from the flavor and key: flavor "demo" with appKey "k1" gives "sdk_demo@k1".
            // The original appChannel has already gone to initCoreUtils and GlobalConfig.
            if (ThingSmartNetWork.mSdk) {
                appChannel = "sdk_" + GlobalConfig.getFlavor() + "@" + appKey;
            }

            Wgine.init(application, appKey, appSecret, appChannel, apiConfig);

            initSdk(appKey, appSecret, appChannel, RNAPIUtil.getAPPRNVersion(), isDebug);
            // The log switch follows isDebug only from this point on, after the SDK has been
            // initialized.
            L.setLogSwitcher(isDebug);

            UrlRouter.setScheme(scheme);

            initTangram();
            initLangDebug();

            // The app-create pipeline starts once the SDK, the scheme and the language flag are
            // set. The splash pipeline waits for the first activity through
            // registerFirstActivityCreated.
            SmartInitializer.startAppCreatePipeline();

            registerFirstActivityCreated();

        }catch (Exception e){
            L.e(TAG, " Appinitializer init exception ");
        }
    }

    /**
     * Called from every activity onCreated. The flag limits the splash pipeline,
     * UserAgreeScenarioType.init and the Fresco check to the first call in the process.
     */
    private static void initBusinessPipeline() {
        if (!mainProcessInit) {
            mainProcessInit = true;
            SmartInitializer.startSplashCreatePipeline();
            UserAgreeScenarioType.init();

            if (!FrescoManager.hasInitialized()) {
                FrescoManager.initFresco(MicroContext.getApplication());
            }
        }
    }


    /**
     * Maps the app's ApiConfig environment onto ThingApiConfig's, then registers logger and toast
     * hooks with AsyncLog and ThingUtilsCore that forward each call.
     */
    private static void initCoreUtils(Application application, String appChannel, boolean isDebug, ApiConfig apiConfig) {

        ThingApiConfig.EnvConfig envConfig;
        switch (apiConfig.getEnv()) {
            case DAILY:
                envConfig = ThingApiConfig.EnvConfig.DAILY;
                break;
            case PREVIEW:
                envConfig = ThingApiConfig.EnvConfig.PREVIEW;
                break;
            case ONLINE:
                envConfig = ThingApiConfig.EnvConfig.ONLINE;
                break;
            // Any environment other than DAILY, PREVIEW or ONLINE falls back to ONLINE.
            default:
                envConfig = ThingApiConfig.EnvConfig.ONLINE;
        }
        ThingApiConfig thingApiConfig = new ThingApiConfig(envConfig);


        // Both logging hooks pass tag and message on to L unchanged.
        AsyncLog.asyncLog.setAsyncLog(new AsyncLog.L() {
            @Override
            public void d(String s, String s1) {
                L.d(s, s1);
            }

            @Override
            public void e(String s, String s1) {
                L.e(s, s1);
            }
        });
        ThingUtilsCore.init(application, appChannel, isDebug, new ILogger() {

            @Override
            public void d(String tag, String msg) {
                L.d(tag, msg);
            }

            @Override
            public void e(String tag, String msg) {
                L.e(tag, msg);
            }

            @Override
            public void i(String tag, String msg) {
                L.i(tag, msg);
            }

            // Reports the isDebug value captured when initCoreUtils was called.
            @Override
            public boolean isDebug() {
                return isDebug;
            }

            @Override
            public void v(String tag, String msg) {
                L.v(tag, msg);
            }

            @Override
            public void w(String tag, String msg) {
                L.w(tag, msg);
            }

            @Override
            public void e(String tag, String msg, Throwable throwable) {
                L.e(tag, msg, throwable);
            }

            @Override
            public void w(String tag, String msg, Throwable throwable) {
                L.w(tag, msg, throwable);
            }
        }, new IToast() {
            @Override
            public void show(Context context, String msg) {
                ToastUtil.showToast(context, msg);
            }

            // The duration form shows the toast centered with zero x and y offsets; the
            // two-argument form goes through ToastUtil.showToast instead.
            @Override
            public void show(Context context, String msg, int duration) {
                ToastUtil.makeToast(context, msg, duration, Gravity.CENTER, 0, 0);
            }
        }, thingApiConfig);
    }

    /**
     * Runs the same core, global config, Wgine, SDK and scheme steps as init, in the same order.
     * It skips the main-process hooks, Fresco, the log switch, the Tangram lookup, language debug,
     * the app pipeline and the first-activity callback. Unlike init it has no try/catch, so an
     * exception reaches the caller.
     */
    public static void initForPushProcess(Application application, @NonNull String appKey, @NonNull String appSecret,
                                          @NonNull ApiConfig apiConfig,@NonNull String scheme, @NonNull String appChannel,
                                          boolean isDebug) {

        initCoreUtils(application, appChannel, isDebug, apiConfig);

        //app全局数据
        GlobalConfig.init(MicroContext.getApplication(), appChannel, isDebug);

        if (ThingSmartNetWork.mSdk) {
            appChannel = "sdk_" + GlobalConfig.getFlavor() + "@" + appKey;
        }

        Wgine.init(application, appKey, appSecret, appChannel, apiConfig);

        initSdk(appKey, appSecret, appChannel, RNAPIUtil.getAPPRNVersion(), isDebug);

        UrlRouter.setScheme(scheme);
    }

    /**
     * Sets the debug flag before SmartInitializer.init, which receives a SmartLogger and the
     * computation executor. getEnv calls this before each service lookup.
     */
    public static void initFramework(boolean isDebug, Application application) {
        SmartInitializer.setDebug(isDebug);
        SmartInitializer.init(application, new SmartLogger(), ThreadEnv.computationExecutor());
    }


    /**
     * Acts only when a language debug service exists. The network flag is set only when debug mode
     * is on, while the web container, if present, always gets a langDebug header of "true" or
     * "false".
     */
    private static void initLangDebug() {
        AbsLanguageDebugStatusService service = (AbsLanguageDebugStatusService) MicroContext.findServiceByInterface(AbsLanguageDebugStatusService.class.getName());
        if (null != service) {
            boolean isDebug = service.isDebugMode();
            if (isDebug) {
                ThingSmartNetWork.setLangDebug(true);
            }
            WebContainerService webContainerService = (WebContainerService) MicroContext.findServiceByInterface(WebContainerService.class.getName());
            if (null != webContainerService)
                webContainerService.addHeader("langDebug", String.valueOf(isDebug));
        }
    }

    /**
     * Registers a CrossActivityLifecycleObserver with the launcher agent and a
     * ThingActivityLifecycleObserver with the Application. It is called only from the main-process
     * branch of init.
     */
    private static void initMain(String appChannel, boolean isDebug) {
        //activity 获取工具类
        MicroContext.getLauncherApplicationAgent().registerCrossActivityLifecycleCallback(new CrossActivityLifecycleObserver());
        MicroContext.getApplication().registerActivityLifecycleCallbacks(new ThingActivityLifecycleObserver());
    }

    /**
     * The provider starts as the debug service's provider (debug builds outside cube mode only). A
     * cube domain from pack config or a domain from assets replaces it when one is built. The
     * result may stay null and is still passed to ThingSdk.init.
     */
    private static void initSdk(@NonNull String appKey, @NonNull String appSecret, @NonNull String appChannel,
                                String appRnVersion, boolean isDebug
    ) {

        // The need-login listener is set on every path, including the cube branch that returns
        // early.
        setNeedLoginIntercepter();

        ApiUrlProvider apiUrlProvider = null;

        boolean isCube = isCube();

        if (isDebug) {
            AbstractDebugConfigService service = (AbstractDebugConfigService)
                    MicroContext.getServiceManager().findServiceByInterface(AbstractDebugConfigService.class.getName());
            if (service != null) {
                // In cube mode the debug provider is skipped, because the cube branch below builds
                // its own provider.
                if (isCube){
                    apiUrlProvider = null;
                }else {
                    apiUrlProvider = service.getApiUrlProvider(MicroContext.getApplication());
                }
                String enjTag = service.getEnvTag();
                boolean isPacketCaptureOpen = service.isPacketCaptureEnabled();
                // An empty env tag leaves ThingSmartNetWork.envTag as it was, while the packet
                // capture flag is always copied from the service.
                if (!TextUtils.isEmpty(enjTag)) {
                    ThingSmartNetWork.envTag = enjTag;
                }
                ThingSmartNetWork.mPacketCaptureEnabled = isPacketCaptureOpen;
            }

        }

        if (isCube) {
            // cube apiurl

            String cubeApiUrl = PackConfig.staticValueString("cube_domain_config", "");// 读配到的打包cube配置
            // An empty pack value returns from initSdk at once, so country codes, HomeSdkConfig
            // and ThingSdk.init are all skipped.
            if (cubeApiUrl.isEmpty()) {
                return;
            }

            if (!cubeApiUrl.startsWith("https://")) {
                cubeApiUrl = "https://" + cubeApiUrl;
            }

            if (!cubeApiUrl.contains("api.json")) {
                cubeApiUrl = cubeApiUrl + "/api.json";
            }

            Domain domain = new Domain();
            domain.setMobileApiUrl(cubeApiUrl);
            domain.setRegionCode("AY");
            // The cube domain carries only the API URL and the region code "AY", and the provider
            // registers it under that code.
            apiUrlProvider = new ProprietaryCloudApiUrlProvider(MicroContext.getApplication(), domain);
            Log.d(TAG, " provider.getRegion() :" + apiUrlProvider.getRegion());
        } else {

            // 定制版本,离线文件
            Domain domain = ProprietaryCloudApiUrlProvider.getApiUrlFromAssets(MicroContext.getApplication());
            // A null asset domain keeps any provider taken from the debug service; a non-null one
            // overrides it.
            if (domain != null) {
                apiUrlProvider = new ProprietaryCloudApiUrlProvider(MicroContext.getApplication(), domain);
                Log.d(TAG, " provider.getRegion() :" + apiUrlProvider.getRegion());
            } else {
                Log.d(TAG, " ProprietaryCloudApiUrlProvider fail");
            }
        }

        //打包加载countryCode_config
        String json = ProprietaryCloudApiUrlProvider.getCountryCodesConfigFromAssets(MicroContext.getApplication());
        // Country codes are read from assets in both branches and are set only when the text is
        // non-empty.
        if (!TextUtils.isEmpty(json)) {
            L.d(TAG, " setConfigContryCode  " + json);
            ThingSmartNetWork.setConfigContryCode(json);
        } else {
            L.d(TAG, " setConfigContryCode fail");
        }

        // 是否主进程?
        if(MicroContext.getLauncherApplicationAgent().isMainProcess()){
            // HomeSdkConfig, which reads values through TangramApiService, is installed only in
            // the main process.
            ThingSmartNetWork.setHomeSdkConfig(new HomeSdkConfig());
        }

        ThingSdk.init(MicroContext.getApplication(), appKey, appSecret, appChannel, appRnVersion, apiUrlProvider);
    }

    private static void initStencil(Application application, String appKey, String appSecret, ApiConfig apiConfig, String scheme, String appChannel, boolean isDebug) {

        initSdk(appKey, appSecret, appChannel, RNAPIUtil.getAPPRNVersion(), isDebug);

    }

    private static void initTangram() {
        TangramApiService tangramApiService = (TangramApiService) MicroContext.getServiceManager().findServiceByInterface(TangramApiService.class.getName());
    }

    /**
     * Returns true only when the private cloud service exists and getCloudEnv() returns 1 or 2.
     * The service is looked up under AbsPlugPrivateCloudService's name and cast to
     * IPlugPrivateCloud.
     */
    private static boolean isCube() {
        IPlugPrivateCloud iPlugPrivateCloud = (IPlugPrivateCloud) MicroContext.getServiceManager().findServiceByInterface(AbsPlugPrivateCloudService.class.getName());
        if (iPlugPrivateCloud != null) {
            if ((iPlugPrivateCloud.getCloudEnv() == 1)
                || (iPlugPrivateCloud.getCloudEnv() == 2)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Returns false when the user aggregation plugin or its user core manager is missing;
     * otherwise returns that user's isLogin value.
     */
    private static boolean isLogin() {
        IThingUserAggregationPlugin aggregationPlugin = PluginManager.service(IThingUserAggregationPlugin.class);
        if (aggregationPlugin != null) {
            IUser iUser = aggregationPlugin.getUserCoreManager();
            if (iUser != null) {
                return iUser.isLogin();
            }
        }

        return false;
    }

    /**
     * Passes a session_invalid event with location "wgine" to L.logServer and L.i, then delegates
     * to AbsLoginEventService.reLogin. With no such service, only a local log is written.
     */
    private static void reLogin(Context context, boolean isSwitch) {
        final JSONObject msgObj = new JSONObject();
        msgObj.put("location", "wgine");
        L.logServer("session_invalid", msgObj.toJSONString());
        L.i("reloginTag", msgObj.toJSONString());

        //重新登陆
        AbsLoginEventService loginEventService = (AbsLoginEventService) MicroContext.findServiceByInterface(AbsLoginEventService.class.getName());
        if (null != loginEventService) {
            loginEventService.reLogin(context, isSwitch);
        } else {
            L.logInLocal(TAG, "No login event service found");
        }
    }


    /**
     * Every activity creation calls initBusinessPipeline, which acts only on the first one; the
     * other lifecycle callbacks are empty.
     */
    private static void registerFirstActivityCreated() {
        LauncherApplicationAgent.getInstance().registerCrossActivityLifecycleCallback(new LauncherApplicationAgent.CrossActivityLifecycleCallback() {
            @Override
            public void onCreated(Activity activity) {
                initBusinessPipeline();
            }

            @Override
            public void onStarted(Activity activity) {
            }

            @Override
            public void onStopped(Activity activity) {
            }

            @Override
            public void onDestroyed(Activity activity) {
            }
        });
    }

    /**
     * When the SDK reports that a login is needed, having no foreground activity leads to logout
     * and app exit. Otherwise re-login starts and a toast explains why.
     */
    private static void setNeedLoginIntercepter() {
        ThingSdk.setOnNeedLoginWithTypeListener(new INeedLoginWithTypeListener() {

            @Override
            public void onNeedLogin(LoginOutBean bean) {
                final Activity mCurrentActivity = ActivityStackUtil.getForeActivity();
                if (mCurrentActivity == null) {//application 被系统回收情况下应该只需处理app退出即可，APP重启后会直接到launch界面，不走断开连接的通知，未找到 Activity 的话应先注销登录
                    AbsLoginEventService loginEventService = (AbsLoginEventService) MicroContext.findServiceByInterface(AbsLoginEventService.class.getName());
                    if (loginEventService != null) {
                        loginEventService.onLogout(MicroContext.getApplication());
                    }
                    ActivityStackUtil.exitApplication();
                    return;
                }

                // reLogin always receives the application context and isSwitch false, and it runs
                // before the toast text is picked.
                reLogin(MicroContext.getApplication(), false);
                String msg = MicroContext.getApplication().getString(R.string.login_session_expired);

                if (bean == null || TextUtils.isEmpty(bean.getFrom())) {
                    ToastUtil.showToast(MicroContext.getApplication(), msg);
                } else {

                    String from = bean.getFrom();
                    // The from value picks the toast text. "modifyPwd" and any unknown value, for
                    // example "tokenExpired", keep the session-expired text.
                    switch (from) {
                        case "applyLogout":
                            msg = MicroContext.getApplication().getString(R.string.initializer_apply_logout_tip);
                            break;
                        case "modifyPwd":
                            msg = MicroContext.getApplication().getString(R.string.login_session_expired);
                            break;
                        case "accountChange":
                            msg = MicroContext.getApplication().getString(R.string.initializer_multi_devices_relogin_tip);
                            break;
                        case "denyLoginWithMultipleDevice":
                            msg = MicroContext.getApplication().getString(R.string.initializer_multi_devices_apply_login_tip);
                            break;
                        default:
                            break;
                    }
                    ToastUtil.showToast(MicroContext.getApplication(), msg);
                }

            }
        });
    }

}
