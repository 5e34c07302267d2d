/*
 * Application subclass that, on startup, stores itself in a static field and records the app's
 * external files directory path as Config.App_Path_Root. It then initialises the crash handler.
 */
package com.solleza.comfyer

import android.app.Application
import com.solleza.comfyer.biz.CrashHandler
import com.solleza.hw.core.common.Config

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        mApp = this
        // If the external files directory is unavailable, the root path falls back to an empty
        // string.
        Config.App_Path_Root = getExternalFilesDir("")?.absolutePath ?: ""

        CrashHandler.getInstance().initObj(this);
    }



    companion object{
        @JvmStatic
        var mApp : MyApplication? = null
    }
}
