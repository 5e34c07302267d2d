/*
 * A startup pipeline step that initializes theming with the launcher's Application and then runs
 * the debug check of the theme debug service, if one is registered. Initialization comes first, so
 * the check runs against a theme that is already set up.
 */
package com.calverex.smart.theme.core

import com.calverex.smart.api.MicroContext
import com.calverex.smart.api.logger.LogUtil
import com.calverex.smart.api.start.AbstractPipeLineRunnable
import com.calverex.smart.debug.theme.api.AbsThemeDebugService
import com.calverex.smart.theme.ThingThemeInitializer

class ThemeSyncPipeLine : AbstractPipeLineRunnable() {

    companion object {
        const val TAG = "ThemeSyncPipeLine"
    }

    override fun run() {
        LogUtil.i(TAG, "ThemeSyncPipeLine is running...");
        val application = MicroContext.getLauncherApplicationAgent().application;
        ThingThemeInitializer.init(application);

        // If no service is registered under this interface name, the lookup yields null and the
        // check is skipped.
        MicroContext.findServiceByInterface<AbsThemeDebugService>(AbsThemeDebugService::class.java.name)
            ?.checkDebug()
    }
}
