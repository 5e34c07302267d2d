/*
 * Switches the app between light, dark and follow-system appearance by storing one of three
 * integer codes through NightModeUtil. The three enable methods each then call
 * AppUtil.relaunchAppWithDelay(true, 100). disableFollowSystem instead copies the system's current
 * light or dark state into the app setting, with no relaunch. Dark support comes from a PackConfig
 * flag. Follow-system also needs Android Q or later.
 */
package com.calverex.smart.theme.core.extension

import android.os.Build
import com.calverex.smart.theme.util.AppUtil
import com.calverex.smart.theme.util.NightModeUtil
import com.calverex.smart.thingpackconfig.PackConfig

internal class AppUiMode : IAppUiMode {

    companion object {
        /**
         * 浅色模式 integer
         */
        const val MODE_LIGHT = 2

        /**
         * 深色模式 integer
         */
        const val MODE_DARK = 1

        /**
         * 跟随系统 自适应
         */
        const val MODE_FOLLOW_SYSTEM = 3
    }

    /**
     * 将系统当前模式同步到app
     */
    override fun disableFollowSystem(): Int {
        // Light is the default. Only a system night-yes state maps to dark, so any other system
        // state stores MODE_LIGHT.
        var currentSysMode = MODE_LIGHT
        if (NightModeUtil.isSystemNightYesMode()) {
            currentSysMode = MODE_DARK
        }
        NightModeUtil.setAppNightMode(currentSysMode)
        return currentSysMode
    }

    /**
     * 设置app为深色模式
     */
    override fun enableDarkMode() {
        NightModeUtil.setAppNightMode(MODE_DARK)
        AppUtil.relaunchAppWithDelay(true, 100)
    }

    /**
     * 设置app为跟随系统模式
     */
    override fun enableFollowSystem() {
        NightModeUtil.setAppNightMode(MODE_FOLLOW_SYSTEM)
        AppUtil.relaunchAppWithDelay(true, 100)
    }

    /**
     * 设置app为浅色模式
     */
    override fun enableNormalMode() {
        NightModeUtil.setAppNightMode(MODE_LIGHT)
        AppUtil.relaunchAppWithDelay(true, 100)
    }

    override fun getAppUiMode(): Int {
        return NightModeUtil.getAppNightMode()
    }

    override fun isSupportDarkMode(): Boolean =
        PackConfig.staticValueBoolean("is_darkMode_support", false)

    override fun isSupportFollowSystemMode(): Boolean {
        // Follow-system is never offered when dark mode is unsupported, whatever the SDK level.
        if (!isSupportDarkMode()) return false
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

}
