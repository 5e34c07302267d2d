/*
 * Exposes the app theme to JavaScript in a hybrid web page under the name plugin.theme. readTheme
 * returns the parsed theme config plus a themeType, which is 1 for light or 2 for dark.
 * themeChanged stores a completion handler, and the theme callback uses it to push the new
 * themeType on each UI mode change. The callback is registered with the theme service on
 * construction and unregistered when the host is destroyed.
 */
package com.calverex.smart.theme.h5

import android.app.Activity
import android.webkit.JavascriptInterface
import com.alibaba.fastjson.JSON
import com.calverex.smart.api.MicroContext
import com.calverex.smart.jsbridge.base.LifecycleEventListener
import com.calverex.smart.jsbridge.base.component.JSComponent
import com.calverex.smart.jsbridge.data.ResponseData
import com.calverex.smart.jsbridge.dsbridge.CompletionHandler
import com.calverex.smart.jsbridge.jscomponent.util.SuccessUtil
import com.calverex.smart.jsbridge.runtime.HybridContext
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.theme.api.AbsThemeService
import com.calverex.smart.theme.api.ThemeCallback
import com.calverex.smart.theme.util.NightModeUtil

class ThemeJSComponent(context: HybridContext?) : JSComponent(context), LifecycleEventListener {

    /**
     * Only the most recent handler is kept, so a later themeChanged call replaces the earlier one.
     */
    private var listener: CompletionHandler<Any>? = null

    private val themeCallback: ThemeCallback = object : ThemeCallback {
        override fun beforeViewUpdated(activity: Activity, isDark: Boolean) {

        }

        // Nothing is pushed until JavaScript has called themeChanged, and a dark mode change sends
        // themeType 2.
        override fun onUiModeChanged(isDark: Boolean) {
            var themeType = 1
            if (isDark) {
                themeType = 2
            }
            if (listener != null) {
                SuccessUtil.success(ResponseData(), mapOf( KEY_THEME_TYPE to themeType ), listener, false)
            }
        }
    }

    init {
        addThemChangedListener()
        context?.addLifecycleEventListener(this)
    }

    private fun addThemChangedListener() {
        val service = MicroContext.findServiceByInterface<AbsThemeService>(AbsThemeService::class.java.name)
        service?.registerThemeCallback(themeCallback)
    }

    /**
     * If the config does not parse to an object, an empty map without themeType is returned.
     * Otherwise themeType overrides any key of that name in the config. For example, when the app
     * follows the system and the system is in night mode, themeType is 2.
     */
    private fun getThemeMap(): Map<String, Any> {
        val themeMap = mutableMapOf<String, Any>()
        val pageConfigObj = JSON.parseObject(ThingTheme.getThemeConfigJson())
        pageConfigObj ?: return themeMap
        themeMap.putAll(pageConfigObj)
        var themeType = 1
        if (NightModeUtil.isAppFollowSystemMode()) {
            if (NightModeUtil.isSystemNightYesMode()) {
                themeType = 2
            }
        } else {
            if (NightModeUtil.isAppNightYesMode()) {
                themeType = 2
            }
        }
        themeMap[KEY_THEME_TYPE] = themeType
        return themeMap
    }

    private fun removeThemChangedListener() {
        val service = MicroContext.findServiceByInterface<AbsThemeService>(AbsThemeService::class.java.name)
        service?.unregisterThemeCallback(themeCallback)
    }

    override fun getName(): String {
        return PLUGIN_NAME
    }

    override fun onHostResume() {

    }

    override fun onHostPause() {

    }

    /**
     * This is the only place the callback is unregistered, so a component whose host never reaches
     * destroy stays registered.
     */
    override fun onHostDestroy() {
        removeThemChangedListener()
    }

    override fun onHostStop() {

    }

    @JavascriptInterface
    fun readTheme(msg: Any?): ResponseData {
        return ResponseData().apply {
            isSuccess = true
            data = getThemeMap()
        }
    }

    @JavascriptInterface
    fun themeChanged(msg: Any?, handler: CompletionHandler<Any>) {
        this.listener = handler
    }

    companion object {
        const val PLUGIN_NAME = "plugin.theme"
        const val KEY_THEME_TYPE = "themeType"
    }
}
