/*
 * Initializes the theme component at startup by choosing theme data, deciding the day or night
 * mode and loading the theme. The theme data is either a stored custom string or a bundled JSON
 * asset. That data goes to the dynamic resource service or directly to ThemeConfig. When dark mode
 * is supported, init registers activity, configuration and theme callbacks. Together these carry
 * system night-mode changes to registered theme callbacks, to ThemeConfig and to a delayed app
 * relaunch. Size config is read afterwards on an IO thread.
 */
package com.calverex.smart.theme

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import com.calverex.smart.android.sec.storage.ThingSecurityPreferenceGlobalUtil
import com.calverex.smart.api.MicroContext
import com.calverex.smart.api.logger.LogUtil
import com.calverex.smart.asynclib.schedulers.ThreadEnv
import com.calverex.smart.theme.api.AbsThemeService
import com.calverex.smart.theme.api.ThemeCallback
import com.calverex.smart.theme.config.ThemeConfig
import com.calverex.smart.theme.config.bean.ThemeConfigBeanHolder
import com.calverex.smart.theme.dynamic.resource.api.AbsThemeDynamicResourceService
import com.calverex.smart.theme.util.AppUtil
import com.calverex.smart.theme.util.NightModeUtil
import com.calverex.smart.theme.util.SPManager
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.charset.Charset

/**
 * 主题组件初始化器
 */
object ThingThemeInitializer {

    private const val TAG = "ThingThemeInitializer"

    /**
     * Resolved once, on first access, by interface name; it can be null when no implementation is
     * registered, so every use goes through safe calls.
     */
    val themeService: AbsThemeService? by lazy {
        MicroContext.findServiceByInterface(AbsThemeService::class.java.name) as AbsThemeService?
    }

    internal fun callUiModeChanged() {
        // The night flag is read once and passed to every callback; with no callbacks or no
        // service, the notification is skipped.
        themeService?.themeCallbacks?.takeIf { !it.isNullOrEmpty() }?.run {
            val isNightMode = NightModeUtil.isSystemNightYesMode()
            forEach { it.onUiModeChanged(isNightMode) }
        }
        // The relaunch runs whether or not any callback was notified, after a 100 ms delay.
        AppUtil.relaunchAppWithDelay(true, 100L)
    }

    private fun loadTheme(themeDataStr: String?, defaultTheme: Boolean, remoteTheme: Boolean) {
        val themeDynamicService =
            MicroContext.findServiceByInterface(AbsThemeDynamicResourceService::class.java.name)
                    as AbsThemeDynamicResourceService?
        if ((AppUtil.isPad() || remoteTheme) && themeDynamicService != null) {
            themeDynamicService.loadThemeConfig(themeDataStr, defaultTheme, remoteTheme)
        } else {
            ThemeConfig.loadTheme(themeDataStr, defaultTheme, remoteTheme)
        }
    }

    /**
     * 注册Activity生命周期监听，Activity创建时按系统夜间模式通知主题回调
     */
    private fun registerActivityLifecycleCallbacks() {
        MicroContext.getApplication().registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    // Only apps following the system mode react here; an explicit day or night
                    // setting leaves new activities untouched.
                    if (!NightModeUtil.isAppFollowSystemMode()) {
                        return
                    }
                    themeService?.let {
                        val nightMode = NightModeUtil.isSystemNightYesMode()
                        it.themeCallbacks?.forEach { themeCallback ->
                            themeCallback.beforeViewUpdated(activity, nightMode)
                        }
                        // Per-activity callbacks are keyed by the activity's class name and run
                        // after the global callbacks.
                        it.activityThemeCallbacks?.get(activity.javaClass.name)
                            ?.run { beforeViewUpdated(activity, nightMode) }
                    }
                }

                override fun onActivityStarted(activity: Activity) {}

                override fun onActivityResumed(activity: Activity) {}

                override fun onActivityPaused(activity: Activity) {}

                override fun onActivityStopped(activity: Activity) {}

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

                override fun onActivityDestroyed(activity: Activity) {}
            })
    }

    private fun registerComponentCallbacks() {
        MicroContext.getApplication().registerComponentCallbacks(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfiguration: Configuration) {
                // Callbacks fire and the app relaunches only when NightModeUtil reports the change
                // as relevant and the app follows the system.
                if (NightModeUtil.onConfigurationChanged(newConfiguration)
                    && NightModeUtil.isAppFollowSystemMode()
                ) {
                    callUiModeChanged()
                }
            }

            override fun onLowMemory() {
            }
        })
    }

    /**
     * 注册系统夜间模式监听
     */
    private fun registerThemeCallback() {
        themeService?.registerThemeCallback(object : ThemeCallback {

            override fun onUiModeChanged(newUiModeChanged: Boolean) {
                NightModeUtil.updateNightMode(newUiModeChanged)
                // The flag mirrors the defaultTheme choice in init. Forced night gives false.
                // Following the system gives the inverse of the new night flag, so a switch to
                // system night gives false. Any other mode gives true.
                ThemeConfig.setTheme(when {
                    NightModeUtil.isAppNightYesMode() -> {
                        false
                    }

                    NightModeUtil.isAppFollowSystemMode() -> {
                        !newUiModeChanged
                    }

                    else -> {
                        true
                    }
                })
            }
        })
    }

    fun init(context: Context?) {
        // A null context is logged and nothing else is set up.
        if (context == null) {
            LogUtil.e(TAG, "ThingThemeInitializer#init -> params{context} is null.")
            return
        }
        var defaultTheme = true
        var remoteTheme = false
        NightModeUtil.initialGlobalConf()
        var result =
            ThingSecurityPreferenceGlobalUtil.getString("home_theme_data")
        // A non-empty stored string is treated as a remote theme; an empty one is reset to null so
        // the asset fallback below can apply.
        if (result?.isNotEmpty() == true) {
            LogUtil.i(TAG, "自定义主题配置加载，即将生效...")
            LogUtil.w(TAG, "自定义主题配置: $result")
            defaultTheme = true
            remoteTheme = true
        } else {
            result = null
        }
        // The bundled asset is read only when there is no stored theme and no config bean is held
        // yet. If reading fails, result stays null and null is still passed to loadTheme.
        if (result.isNullOrEmpty() && ThemeConfigBeanHolder.getThemeConfigBean() == null) {
            try {
                remoteTheme = false
                result = context
                    .assets
                    .open("thingTheme/ui_theme_config.json")
                    .readBytes()
                    .toString(Charset.forName("UTF-8"))
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // 1: 夜间模式, 2: 日间模式, 3: 跟随系统
        val useDarkModeSupport = ThingTheme.isSupportDarkMode()
        // Without dark mode support the mode is 2 and defaultTheme keeps its initial true.
        // Example: with follow-system set and the system in dark mode, mode is 3 and defaultTheme
        // is false.
        val mode = if (useDarkModeSupport) {
            when {
                NightModeUtil.isAppNightYesMode() -> {
                    defaultTheme = false
                    1
                }

                NightModeUtil.isAppFollowSystemMode() -> {
                    defaultTheme = !NightModeUtil.isSystemNightYesMode()
                    3
                }

                else -> 2
            }
        } else {
            2
        }

        // The theme is loaded before the mode is stored and before any listener is registered.
        loadTheme(result, defaultTheme, remoteTheme)
        NightModeUtil.setAppNightMode(mode)
        if (useDarkModeSupport) {
            registerActivityLifecycleCallbacks()
            registerComponentCallbacks()
            registerThemeCallback()
        }
        ThemeConfig.setPad(AppUtil.isPad())
        // Size config is read off the calling thread; any read failure is turned into null by
        // runCatching instead of throwing.
        ThreadEnv.io().execute {
            ThemeConfig.loadSizeConfig(
                runCatching {
                    context
                        .assets
                        .open("thingTheme/size_config.json")
                        .use { it.readBytes() }
                        .toString(Charsets.UTF_8)
                }.getOrNull()
            )
        }
    }

    /**
     * 设置默认主题模式
     */
    fun setDefaultThemeMode(mode: Int) {
        // Writes the mode to the application's preferences under a fixed key.
        SPManager.putInt(
            MicroContext.getApplication(),
            "thing_theme_current_mode",
            mode
        )
    }
}
