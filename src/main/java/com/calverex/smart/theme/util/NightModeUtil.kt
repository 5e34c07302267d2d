/*
 * Keeps the app's chosen day, night or follow-system mode in secure preferences. It applies that
 * mode by setting AppCompat's default night mode and rewriting the night bits of the application
 * resources' configuration. globalConfig caches the device's own uiMode, so isSystemNightYesMode
 * and onConfigurationChanged compare against the device setting rather than the rewritten one.
 * initialGlobalConf should run before any forced mode is applied, because until the cache exists
 * those reads fall back to the live application configuration.
 */
package com.calverex.smart.theme.util

import android.content.res.Configuration
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate

import com.calverex.smart.api.MicroContext
import com.calverex.smart.api.router.UrlRouter
import com.calverex.smart.theme.config.ThemeConfig

// Stored app modes: 1 = night, 2 = day (default), 3 = follow system
object NightModeUtil {
    /**
     * Holds only a uiMode copy; it stays null until initialGlobalConf or onConfigurationChanged
     * creates it.
     */
    private var globalConfig: Configuration? = null
    const val SP_KEY_THING_THEME_CURRENT_MODE = "thing_theme_current_mode"

    /**
     * The event carries the stored app mode (1, 2 or 3) under "ui_mode", not Configuration uiMode
     * bits.
     */
    private fun notifyAppUiModeChanged(mode: Int) {
        val bundle = Bundle()
        bundle.putInt("ui_mode", mode)
        UrlRouter.sendEvent("ui_mode_change", bundle)
    }

    fun getAppNightMode(): Int {
        // Falls back to 2 (day) when SPManager finds nothing usable.
        return SPManager.getInt(MicroContext.getApplication(), SP_KEY_THING_THEME_CURRENT_MODE, 2)
    }

    /**
     * Reuses an existing cache object and copies only uiMode, so a later call takes whatever the
     * application configuration holds at that moment, including night bits written by
     * updateNightMode.
     */
    fun initialGlobalConf() {
        if (globalConfig == null) {
            globalConfig = Configuration()
        }
        globalConfig?.apply {
            uiMode = MicroContext.getApplication().resources.configuration.uiMode
        }
    }

    fun isAppFollowSystemMode() = getAppNightMode() == 3

    fun isAppNightNoMode() = getAppNightMode() == 2

    fun isAppNightYesMode() = getAppNightMode() == 1

    /**
     * Reads the cache when present; it holds the device setting, not a mode that the app forces.
     */
    fun isSystemNightYesMode(): Boolean {
        if (globalConfig != null) {
            // Example: a cached uiMode of 0x21 (normal type, night yes) masked with 0x30 gives
            // 0x20, so this returns true.
            return globalConfig?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        } else {
            return MicroContext.getApplication().resources.configuration.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
    }

    /**
     * Returns true only in follow-system mode when the whole uiMode differs from the cached one,
     * so a change in non-night bits also counts; the forced modes always return false.
     */
    fun onConfigurationChanged(newConfig: Configuration): Boolean {
        if (isAppFollowSystemMode()) {
            val oldUiMode = globalConfig?.uiMode ?: MicroContext.getApplication().resources.configuration.uiMode
            val needChange = !(oldUiMode == newConfig.uiMode)
            if (needChange) {
                if (globalConfig == null) {
                    globalConfig = Configuration()
                }
                globalConfig?.uiMode = newConfig.uiMode
            }
            return needChange
        }
        // Any stored value other than 1, unknown ones included, forces day here.
        val resultUIMode = if (isAppNightYesMode()) {
            Configuration.UI_MODE_NIGHT_YES
        } else {
            Configuration.UI_MODE_NIGHT_NO
        }
        // The night bits already match the forced mode, so nothing is rewritten; the cache still
        // takes the device setting.
        if (resultUIMode == newConfig.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)) {
            // Only an existing cache is updated on this branch; it is not created.
            globalConfig?.uiMode = newConfig.uiMode
            return false
        }
        // Saved before newConfig is rewritten in place, so the cache keeps the device's value
        // while the caller's object carries the forced bits. Example: with forced night and the
        // device turning to day, 0x11 becomes 0x21 and the cache stores 0x11.
        val systemUiMode = newConfig.uiMode
        newConfig.uiMode = newConfig.uiMode.and(Configuration.UI_MODE_NIGHT_MASK.inv()).or(
            if (isAppNightYesMode()) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
        )
        MicroContext.getApplication().resources.updateConfiguration(newConfig, null)
        if (globalConfig == null) {
            globalConfig = Configuration()
        }
        globalConfig?.uiMode = systemUiMode
        return false
    }

    fun setAppNightMode(mode: Int) {
        var tempMode = AppCompatDelegate.MODE_NIGHT_NO
        // Values other than 1 and 3, 2 included, select day, but the raw value is still persisted
        // below. ThemeConfig.setTheme gets true for day and false for night; in follow-system mode
        // it gets the inverse of the device's night state.
        when (mode) {
            3 -> {
                tempMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                ThemeConfig.setTheme(!isSystemNightYesMode())
            }
            1 -> {
                ThemeConfig.setTheme(false)
                tempMode = AppCompatDelegate.MODE_NIGHT_YES
            }
            else -> {
                ThemeConfig.setTheme(true)
                tempMode = AppCompatDelegate.MODE_NIGHT_NO
            }
        }
        AppCompatDelegate.setDefaultNightMode(tempMode)
        if (tempMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
            // Follow-system applies the device's night state from the cache, or from the live
            // configuration when there is no cache.
            updateNightMode(isSystemNightYesMode())
        } else {
            updateNightMode(AppCompatDelegate.MODE_NIGHT_YES == tempMode)
        }
        // Persisted before the event is sent, so getAppNightMode already returns the new value at
        // that point.
        SPManager.putInt(MicroContext.getApplication(), SP_KEY_THING_THEME_CURRENT_MODE, mode)
        notifyAppUiModeChanged(mode)
    }

    /**
     * Mutates the application's live Configuration object in place, clearing and then setting the
     * night bits, and pushes it back so resources reload; globalConfig is left untouched.
     */
    fun updateNightMode(on: Boolean) {
        val displayMetrics = MicroContext.getApplication().resources.displayMetrics
        val configuration = MicroContext.getApplication().resources.configuration
        configuration.uiMode = configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK.inv())
        configuration.uiMode = if (on) {
            configuration.uiMode.or(Configuration.UI_MODE_NIGHT_YES)
        } else {
            configuration.uiMode.or(Configuration.UI_MODE_NIGHT_NO)
        }
        @Suppress("DEPRECATION")
        MicroContext.getApplication().resources.updateConfiguration(configuration, displayMetrics)
    }
}
