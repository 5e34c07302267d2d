/*
 * Asks a remote update server for the latest app version, parses the XML reply with a SAX handler,
 * and caches the result in a Room table that can be read back later. The network reply comes
 * through a callback, and the parsing and database writes then run in a coroutine on the IO
 * dispatcher in mScope from BaseViewModel. Each call posts its result to its own LiveData, and the
 * HttpStatus code on the AppVersionBean tells observers whether the result is success, failure or
 * completion. Both jobs are cancelled when the lifecycle owner is destroyed.
 */
package com.solleza.comfyer.vm

import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.solleza.comfyer.base.BaseViewModel
import com.solleza.comfyer.bean.AppVersionBean
import com.solleza.comfyer.biz.AppVersionHandler
import com.solleza.comfyer.common.HttpStatus
import com.solleza.comfyer.dao.AppVersionDao
import com.solleza.comfyer.model.VersionApi
import com.solleza.comfyer.okhttp.ApiOkhttp
import com.solleza.comfyer.okhttp.BaseCallback
import com.solleza.comfyer.room.DbManager

import java.io.StringReader

import javax.xml.parsers.SAXParserFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import org.xml.sax.InputSource

class MainViewModel : BaseViewModel() {
    internal val mVersionDao:AppVersionDao by lazy { DbManager.db.AppVersionBeanDao() }
    private val mApi by lazy { ApiOkhttp.retrofit.create(VersionApi::class.java) }
    /**
     * Holds the most recent parse job so that onDestroy can cancel it, and a later
     * getNewAppVersion call replaces it, so only the newest job stays cancellable.
     */
    private var mLastVersionJob: Job? = null
    private var mClearCacheJob: Job? = null

    fun getNewAppVersion(packageName: String): MutableLiveData<AppVersionBean> {
        val liveData = MutableLiveData<AppVersionBean>()
        mApi.getAppVersion("https://www.update-server.example/app/update?package=$packageName").enqueue(BaseCallback<ResponseBody>({ body ->
            mLastVersionJob = mScope.launch(Dispatchers.IO) {
                val data = body?.string()
                // A null or empty body posts nothing from this branch.
                if (!data.isNullOrEmpty()) {
                    try {
                        val factory = SAXParserFactory.newInstance()
                        // The update XML comes from the network; do not resolve external entities
                        factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
                        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
                        val parser = factory.newSAXParser()
                        val handler: AppVersionHandler =
                            AppVersionHandler()
                        parser.parse(InputSource(StringReader(data)),handler)
                        val bean = handler.bean ?: null
                        bean?.let { bean.stauts = HttpStatus.Success.`val` }
                        if(bean != null){
                            // The table is cleared before the insert so it holds at most the
                            // newest version, which is the row getAppVersionByLocal later reads.
                            mVersionDao.deleteAll()
                            mVersionDao.recordLastVersion(bean!!)
                        }
                        // postValue is required because this runs on an IO thread, and a null bean
                        // is posted as it is when the handler found nothing.
                        liveData.postValue(bean)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        liveData.postValue(AppVersionBean().apply { this.stauts = HttpStatus.Failed.`val`})
                    }
                }
            }
        },{err->
            Log.e("android-solleza", "getNewAppVersion: ${Gson().toJson(err)}")
            // Unlike the IO coroutine, this sets value directly, which requires this callback to
            // run on the main thread.
            liveData.value = AppVersionBean().apply { stauts = HttpStatus.Failed.`val` }
            return@BaseCallback
        },{
            Log.e("android-solleza", "getNewAppVersion: completed")
            liveData.value = AppVersionBean().apply { stauts = HttpStatus.Complete.`val` }
        }))

        return liveData
    }

    fun getAppVersionByLocal():MutableLiveData<AppVersionBean>{

        val liveData = MutableLiveData<AppVersionBean>()
        mScope.launch(Dispatchers.IO) {
            val queryVersion = mVersionDao.queryVersion()
            liveData.postValue(queryVersion)
        }
        return liveData
    }


    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mLastVersionJob?.cancel()
        mClearCacheJob?.cancel()
    }

}
