/*
 * Holds the photo album screen's state: Room DAOs, a lazily created file operation helper,
 * LiveData for query, delete, update and download results, and a date-keyed file map. The public
 * entry points each launch a coroutine on lifecycleScope that runs a task function.
 * getDeviceLocalFile builds one query flow per device, and deviceCombineFlow combines these flows,
 * matching results to devices by msgCode. deleteFilesFlow reads this model's DAO and LiveData and
 * fills in homeID when it is not yet set.
 */
package com.solleza.comfyer.file.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.solleza.comfyer.biz.api.IFileOperate
import com.solleza.comfyer.biz.impl.FileOperateImpl
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.enums.FileType
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.room.DbManager
import java.util.ArrayList
import java.util.TreeMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class PhotoAlbumViewModel : BaseViewModel() {

    val queryLocalFileResult = MutableLiveData<TreeMap<String, ArrayList<LocalFileBean>>>()
    val localFileDao = DbManager.db.localFileDao()
    val userDeviceDao = DbManager.db.userDeviceDao()
    internal val mFileOperateImpl : IFileOperate by lazy {
        FileOperateImpl()
    }

    // Newest date first
    internal val dateFileMap : TreeMap<String, ArrayList<LocalFileBean>> by lazy {
        // The comparator reverses natural string order, so keys "20" and "19" iterate as "20" then
        // "19".
        TreeMap { a, b ->
            b.compareTo(a)
        }
    }

    val deleteFilesResult = MutableLiveData<Boolean>()
    val updateFilesResult = MutableLiveData<Any>()
    val downloadFilesResult = MutableLiveData<Boolean>()

    /**
     * Zero or below means not yet known, and in that case deleteFilesFlow loads the selected
     * home's ID from the database.
     */
    internal var homeID : Long = 0

    fun deleteFiles(userID : String,files : List<LocalFileBean>){
        // lifecycleScope is nullable, so when it is null the call does nothing.
        lifecycleScope?.launch {
            deleteFilesTask(files,userID)
        }
    }

    fun downloadFiles(files : List<LocalFileBean>) {
        lifecycleScope?.launch {
            runDownloadFiles(files.toMutableList())
        }
    }


    internal fun getDeviceLocalFile(userID: String, deviceID: String): Flow<ResponseBean<List<LocalFileBean>>> {
        return flow {
            // The DAO is queried inside the block and the result is passed straight to safeResume,
            // so each collection emits exactly one response.
            val response = suspendCancellableCoroutine<ResponseBean<List<LocalFileBean>>> { continuation ->
                val localFileList = localFileDao.queryDeviceFileLastThree(userID, deviceID, FileType.IMAGE.value, FileType.VIDEO.value)
                LogUtils.e("getLocalFile->UserID=$userID,devID=$deviceID,result=${Gson().toJson(localFileList)}")
                continuation.safeResume(ResponseBean<List<LocalFileBean>>().apply {
                    status = 200
                    data = localFileList
                    // msgCode carries the device ID so that mergeLocalFileImg can match this
                    // response to its device.
                    msgCode = deviceID
                })
            }
            emit(response)
        }
    }

    fun queryLocalFile(uid: String,devID : String?) {
        lifecycleScope?.launch {
            queryLocalFileTask(uid, devID)
        }
    }

}
