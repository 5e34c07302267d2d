// Stand-in for the SDK theme module's AppUtil: tablet check, and relaunching the app so every
// screen is built again with a new theme mode.
package com.calverex.smart.theme.util

import android.content.Intent
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import com.calverex.smart.api.MicroContext

object AppUtil {
    @JvmStatic
    fun isPad(): Boolean {
        val app = MicroContext.getApplication() ?: return false
        return app.resources.configuration.smallestScreenWidthDp >= 600 ||
            (app.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    /** Starts the launcher activity again in a new task after [delayMillis], when [restart]. */
    @JvmStatic
    fun relaunchAppWithDelay(restart: Boolean, delayMillis: Long) {
        if (!restart) {
            return
        }
        val app = MicroContext.getApplication() ?: return
        Handler(Looper.getMainLooper()).postDelayed({
            app.packageManager.getLaunchIntentForPackage(app.packageName)?.let {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                app.startActivity(it)
            }
        }, delayMillis)
    }
}
