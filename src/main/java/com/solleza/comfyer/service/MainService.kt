/*
 * Bound service that hands user-log upload work to the MainServiceViewModel held by BaseVmService.
 * Clients bind, take MyBinder and call getService to reach this instance. They then observe
 * uploadUserLogObserve, start the upload with uploadUserLog and stop it with cancelUploadUserLog.
 */
package com.solleza.comfyer.service

import android.content.Intent
import android.os.Binder
import android.os.IBinder

import androidx.lifecycle.MutableLiveData

import com.solleza.comfyer.vm.service.MainServiceViewModel
import com.solleza.hw.core.base.BaseVmService
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.ServiceFileBean

import java.io.File

class MainService : BaseVmService<MainServiceViewModel>() {

    override fun onCreate() {
        super.onCreate()
    }

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        // Each bind gets a new plain Binder whose getService is a direct method call.
        return MyBinder()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    inner class MyBinder : Binder() {
        fun getService(): MainService = this@MainService
    }

    /**
     * This returns the view model's own LiveData, so every observer sees each posted value.
     */
    fun uploadUserLogObserve(): MutableLiveData<ResponseBean<ServiceFileBean>> {
        return mViewModel.mUploadLogProgress
    }

    fun cancelUploadUserLog() {
        mViewModel.cancelUploadUserLog()
    }

    /**
     * Both paths are built from cacheDir and end in a separator, for example cacheDir/Log/ and
     * cacheDir/.
     */
    fun uploadUserLog() {
        mViewModel.uploadUserLog(
            "${cacheDir.absolutePath}${File.separatorChar}Log${File.separatorChar}",
            "${cacheDir.absolutePath}${File.separatorChar}"
        )
    }
}
