/*
 * Loads a user's recorded local files off the main thread, drops those with the milk_maker device
 * id or whose file is gone from disk, and groups the rest by creation date string. A "PhotoAlbum"
 * loading dialog brackets the work, and the result goes to queryLocalFileResult. dateFileMap is
 * cleared and refilled in place, so the value emitted is that shared map itself.
 */
package com.solleza.comfyer.file.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.solleza.hw.core.common.Config
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.LocalFileBean
import java.io.File
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

fun PhotoAlbumViewModel.queryLocalFileTask(
    uid: String,
    devId: String?
) {
    viewModelScope.launch {
        flow<TreeMap<String, ArrayList<LocalFileBean>>> {
            // The delay comes before the query, so the dialog stays up for at least
            // Config.LOADING_ANIMATION_TIME.
            delay(Config.LOADING_ANIMATION_TIME)

            LogUtils.e("uid = $uid   devId=$devId")
            // A null or empty devId queries all of uid's files; otherwise only that device's files
            // are queried.
            val list = devId.let {
                if (it.isNullOrEmpty()) {
                    localFileDao.queryAllFile(uid)
                } else {
                    localFileDao.queryDeviceFile(uid, it)
                }
            }
            LogUtils.e("list = ${Gson().toJson(list)}   ")

            dateFileMap.clear()
            if (!list.isNullOrEmpty()) {
                // Files recorded for the milk maker device are left out of the album
                val info = ArrayList<LocalFileBean>()
                list.forEach {
                    if (it.devId.trim().toString() != "milk_maker") {
                        info.add(it)
                    }
                }
                info.forEach {
                    // The path is filePath and fileName joined with nothing between them, so
                    // filePath must already end with a separator.
                    if (File(it.filePath + it.fileName).exists()) {
                        var dateList = dateFileMap[it.createDateStr]
                        if (dateList == null) {
                            dateList = arrayListOf()
                            dateList.add(it)
                            // Keys are kept in ascending string order by the TreeMap, so dates
                            // sort as their text sorts.
                            dateFileMap[it.createDateStr] = dateList
                        } else {
                            dateList.add(it)
                        }
                    }
                }
            }
            emit(dateFileMap)
        }.flowOn(Dispatchers.IO)
            .onStart {
                loadingChange.showDialog.value =
                    LoadingChangeBean().apply { flag = "PhotoAlbum" }
            }.onCompletion {
                // onCompletion also runs when the flow fails or is cancelled, so the dialog is
                // dismissed either way.
                loadingChange.dismissDialog.postValue(
                    LoadingChangeBean().apply {
                        flag = "PhotoAlbum"
                    }
                )
            }.collect {
                queryLocalFileResult.value = it
            }
    }
}
