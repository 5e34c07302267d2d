/*
 * Sets the app up at process start, wrapping the base context for the saved language. onCreate
 * then initializes the database, image loading, the home and bundle SDKs, logging and an event-bus
 * subscriber. A lifecycle callback reapplies the stored language and country to each new activity
 * whose locale differs from the setting. The companion's mAppContext holds the current context; it
 * is set in onCreate and replaced on each configuration change.
 */
package com.solleza.comfyer

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import com.orhanobut.logger.Logger
import com.solleza.comfyer.biz.BizBundleFamilyServiceImpl
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.utils.FrescoManager
import com.solleza.comfyer.utils.MultiLanguageUtil
import com.solleza.comfyer.utils.SpUtil
import com.solleza.hw.core.base.BaseApplication
import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.logger.ExpDiskLogAdapter
import com.solleza.hw.core.utils.AppManager
import com.solleza.hw.core.utils.AppUtils
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.room.DbManager
import com.calverex.loguploader.TLogSDK
import com.calverex.smart.api.MicroContext
import com.calverex.smart.api.service.RedirectService
import com.calverex.smart.bizbundle.initializer.BizBundleInitializer
import com.calverex.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.optimus.sdk.ThingOptimusSdk
import com.calverex.smart.thingpackconfig.PackConfig

import java.util.Locale
import org.greenrobot.eventbus.EventBus
import com.solleza.comfyer.vm.user.AccountOfflineSubscriber

class MyApp : BaseApplication() {
    /**
     * Only onActivityCreated does any work; the other callbacks are empty.
     */
    val callbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            public override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                val language =
                    SpUtil.getString(applicationContext, SPKeys.LOCALE_LANGUAGE)
                val country =
                    SpUtil.getString(applicationContext, SPKeys.LOCALE_COUNTRY)
                // With no stored language or country, the activity keeps its locale; both must be
                // non-empty to build a Locale.
                if (TextUtils.isEmpty(language) || TextUtils.isEmpty(country)) {
                    return
                }
                LogUtils.e(
                    "change isSameWithSetting=${MultiLanguageUtil.isSameWithSetting(
                        activity
                    )},activity=${activity.localClassName}"
                )
                // setLocale runs only when the activity's locale differs from the stored one, e.g.
                // stored fr/FR against an activity still showing en.
                if (!MultiLanguageUtil.isSameWithSetting(activity)) {
                    MultiLanguageUtil.setLocale(
                        activity,
                        Locale(language, country),
                        false
                    )
                }
            }

            public override fun onActivityStarted(activity: Activity) {
            }

            public override fun onActivityResumed(activity: Activity) {
            }

            public override fun onActivityPaused(activity: Activity) {
            }

            public override fun onActivityStopped(activity: Activity) {
            }

            public override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            public override fun onActivityDestroyed(activity: Activity) {
            }
        }

    /**
     * Applies the stored language and country to the application context, with the same empty
     * check as the activity callback.
     */
    private fun changeLanguage() {
        val language = SpUtil.getString(applicationContext, SPKeys.LOCALE_LANGUAGE)
        val country = SpUtil.getString(applicationContext, SPKeys.LOCALE_COUNTRY)
        if (TextUtils.isEmpty(language) || TextUtils.isEmpty(country)) {
            return
        }
        if (!MultiLanguageUtil.isSameWithSetting(this)) {
            MultiLanguageUtil.setLocale(
                applicationContext,
                Locale(language, country),
                false
            )
        }
    }

    public override fun attachBaseContext(base: Context?) {
        // Wrapping happens before super stores the context, so the application's base context is
        // the wrapped one.
        super.attachBaseContext(MultiLanguageUtil.wrapContext(base))
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // mAppContext is rebuilt from the new configuration so getContext returns a context for
        // it, and AppUtils receives the same configuration.
        mAppContext = createConfigurationContext(newConfig)
        AppUtils.getInstance().setConfig(newConfig)
    }

    public override fun onCreate() {
        super.onCreate()
        // Set before any init call below, so getContext returns non-null from here on.
        mAppContext = applicationContext
        AppManager.getInstance()
        DbManager.initDB(this)
        FrescoManager.initFresco(this)
        ThingHomeSdk.init(this)
        ThingOptimusSdk.init(this)
        ThingHomeSdk.setDebugMode(true)
        registerActivityLifecycleCallbacks(callbacks)

        // Registers AppConfig as a value source and initializes the bundle layer; route events are
        // dropped and a missing service is only logged with its name.
        PackConfig.addValueDelegate(AppConfig::class.java)
        BizBundleInitializer.init(this, { _, _ ->
            // route events are ignored
        }, { serviceName ->
            Log.e("service not implement", serviceName)
        })
        // Supplies this app's BizBundleFamilyServiceImpl for AbsBizBundleFamilyService once the
        // bundle layer is initialized.
        BizBundleInitializer.registerService(
            AbsBizBundleFamilyService::class.java,
            BizBundleFamilyServiceImpl()
        )

        (MicroContext.getServiceManager()
            .findServiceByInterface<RedirectService>(RedirectService::class.java.getName()) as RedirectService).registerUrlInterceptor { builder, callback ->
            callback.onContinue(builder)
        }

        // Adds a disk log adapter, giving it the cache directory path.
        Logger.addLogAdapter(ExpDiskLogAdapter(cacheDir.absolutePath, ""))

        TLogSDK.init(this)
        // The account's offline message (a log out) reaches its subscriber; the app may start again
        // in the same process, where the bus still holds it.
        if (!EventBus.getDefault().isRegistered(AccountOfflineSubscriber)) {
            EventBus.getDefault().register(AccountOfflineSubscriber)
        }

    }

    public companion object {
        public var mAppContext: Context? = null

        @JvmStatic
        public fun getContext(): Context? {
            return mAppContext
        }
    }
}
