// Temporary stand-in for src/main/java's service/AppService.kt (the camera connection service),
// which stays out of the build until the main-page part brings it in; this file goes then. It has
// the members that the account screens call: the binder that hands the service out and the
// release of the camera connection, of which this stand-in holds none.
package com.solleza.comfyer.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

class AppService : Service() {

    inner class MyBinder : Binder() {
        val service: AppService
            get() = this@AppService
    }

    override fun onBind(intent: Intent): IBinder = MyBinder()

    fun releaseTuyaDevice() {
    }
}
