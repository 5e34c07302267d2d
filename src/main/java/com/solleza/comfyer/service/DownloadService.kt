/*
 * Android service whose binder lets bound clients queue download files, set a progress callback
 * and cancel everything, all handed to one worker thread that the service stops when destroyed.
 */
package com.solleza.comfyer.service

import android.content.Intent
import android.os.IBinder

import com.solleza.comfyer.base.BaseService
import com.solleza.comfyer.bean.DownloadFileBean

class DownloadService : BaseService() {

    /**
     * Created lazily on the first bind, then returned to every later bind.
     */
    private val mManager by lazy {
        object : IDownloadFile.Stub() {
            override fun addFile(bean: DownloadFileBean?) {
                // A null bean is skipped, but the thread is still started.
                bean?.let {
                    mThread.addFile(it)
                }
                mThread.start()
            }

            override fun downloadCallback(callback: IDownloadCallback?) {
                mThread.setListener(callback)
            }

            override fun cancelAll() {
                mThread.cancelAll()
            }
        }
    }


    override fun onCreate() {
        super.onCreate()
    }

    override fun onBind(intent: Intent?): IBinder {
        return mManager
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // If no client ever used the binder, this first access creates the thread just to stop it.
        mThread.stop()
    }

    private val mThread by lazy { DownloadFileThread() }

}
