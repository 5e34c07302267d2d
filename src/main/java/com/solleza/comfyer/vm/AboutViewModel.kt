/*
 * Fetches an app update description over HTTP, parses its XML with a SAX handler and stores the
 * parsed version through the Room-backed DAO. It can also read back the stored version and wipe
 * the download cache folder. Each public method creates a fresh MutableLiveData and fills it from
 * a coroutine on mScope running on Dispatchers.IO, so callers must observe the object each call
 * returns. The version and cache Jobs are kept in fields so onDestroy can cancel them. Outcome is
 * carried in the bean's stauts field, set from HttpStatus values.
 */
package com.solleza.comfyer.vm

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.solleza.comfyer.base.BaseViewModel
import com.solleza.comfyer.bean.AppVersionBean
import com.solleza.comfyer.biz.AppVersionHandler
import com.solleza.hw.core.common.Config
import com.solleza.comfyer.common.HttpStatus
import com.solleza.comfyer.dao.AppVersionDao
import com.solleza.comfyer.model.VersionApi
import com.solleza.comfyer.okhttp.ApiOkhttp
import com.solleza.comfyer.okhttp.BaseCallback
import com.solleza.comfyer.room.DbManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.xml.sax.InputSource
import java.io.File
import java.io.StringReader
import javax.xml.parsers.SAXParserFactory

class AboutViewModel : BaseViewModel() {

    /**
     * Holds the parse-and-store coroutine started by a successful version response, so onDestroy
     * can cancel it.
     */
    private var mLastVersionJob: Job? = null
    private var mClearCacheJob: Job? = null

    /**
     * Built on first access from DbManager.db; internal rather than private, so it is visible
     * within the module.
     */
    internal val mVersionDao: AppVersionDao by lazy {
        DbManager.db.AppVersionBeanDao()
    }

    private val mApi: VersionApi by lazy {
        ApiOkhttp.retrofit.create(VersionApi::class.java)
    }

    fun getNewAppVersion(packageName: String): MutableLiveData<AppVersionBean> {
        val result = MutableLiveData<AppVersionBean>()
        // Success hands the response body to an IO coroutine that posts the result, while failure
        // and completed assign a status-only bean through value directly.
        mApi.getAppVersion("https://www.update-server.example/app/update?package=${packageName}").enqueue(BaseCallback(success = {
            mLastVersionJob = mScope.launch(Dispatchers.IO) {
                val content = it?.string()
                // A null or empty body posts nothing from this branch.
                if(!content.isNullOrEmpty()){
                    try {
                        val factory = SAXParserFactory.newInstance()
                        // the response comes from the network, so external entities are not resolved
                        factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
                        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
                        val parser = factory.newSAXParser()
                        val handler = AppVersionHandler()
                        parser.parse(InputSource(StringReader(content)),handler)
                        // May be null; a null bean is still posted, but nothing is written to the
                        // database.
                        var versionBean = handler.bean
                        versionBean?.stauts = HttpStatus.Success.getVal()
                        if(versionBean != null){
                            // Old rows are removed first, so the stored record reflects only this
                            // response and getAppVersionByLocal reads it back.
                            mVersionDao.deleteAll()
                            mVersionDao.recordLastVersion(versionBean!!)
                        }
                        result.postValue(versionBean)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        result.postValue(AppVersionBean().apply {
                            stauts = HttpStatus.Failed.getVal()
                        })
                    }
                }
            }
        }, failure = {
            Log.e("android-solleza", "getNewAppVersion: ${Gson().toJson(it)}")
            result.value =AppVersionBean().apply {
                stauts =  HttpStatus.Failed.getVal()
            }
        }, completed = {
            Log.e("android-solleza", "getNewAppVersion: completed")
            result.value =AppVersionBean().apply {
                stauts =  HttpStatus.Complete.getVal()
            }
        })
        )
        return result
    }

    fun clearCache():MutableLiveData<Boolean>{
        val result = MutableLiveData<Boolean>()
        mClearCacheJob = mScope.launch (Dispatchers.IO){
            try {
                // The two Config strings are joined as they stand, so any path separator must
                // already be part of those values.
                val cacheDir = File(Config.App_Path_Root + Config.App_Path_Download)
                Log.e("android-solleza", "clearCache: ${cacheDir.absolutePath}", )
                deleteCacheDirectory(cacheDir)
                result.postValue(true)
            } catch (e: Exception) {

            }
            // Reached whether or not deletion threw, so observers receive true in both cases.
            result.postValue(true)
        }
        return result
    }

    // Deletes the given file, or the directory with everything below it
    private fun deleteCacheDirectory(path: File) {
        // An absent path is skipped, so clearing a cache folder that was never created does
        // nothing.
        if (!path.exists()) {
            return
        }
        if (path.isDirectory) {
            // Children go first because File.delete does not remove a directory that still has
            // entries.
            for (file in path.listFiles()) {
                deleteCacheDirectory(file)
            }
            path.delete()
        } else if (path.isFile) {
            path.delete()
        }
    }


    /**
     * Returns whatever the last successful fetch recorded; this job is not stored, so onDestroy
     * does not cancel it.
     */
    fun getAppVersionByLocal():MutableLiveData<AppVersionBean>{
        val result = MutableLiveData<AppVersionBean>()
        mScope.launch (Dispatchers.IO){
            result.postValue(mVersionDao.queryVersion())
        }
        return result
    }

    /**
     * Base class handling runs first, then any pending version-parse or cache-clear work is
     * cancelled.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mLastVersionJob?.cancel()
        mClearCacheJob?.cancel()
    }

}
