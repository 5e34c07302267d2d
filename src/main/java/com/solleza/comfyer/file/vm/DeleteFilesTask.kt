/*
 * Runs the flow from deleteFilesFlow. For each value it emits, the code reloads the user's devices
 * for the current homeID, merges in file lists for tag-type devices, and rewrites the stored
 * device list before setting updateFilesResult. A loading dialog flagged "deleteFiles" is shown at
 * start and dismissed at completion.
 */
package com.solleza.comfyer.file.vm

import com.solleza.hw.core.common.DeviceConfig
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserDeviceBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

internal suspend fun PhotoAlbumViewModel.deleteFilesTask(files: List<LocalFileBean>, userID: String) {
    deleteFilesFlow(files, this)
        .flowOn(Dispatchers.IO)
        .flatMapConcat {
            val deviceFlows = arrayListOf<Flow<ResponseBean<List<LocalFileBean>>>>()
            val deviceList = userDeviceDao.queryAllDevice(userID, homeID)
            // Every queried device is copied into this list, but only devices whose productId is
            // the tag product type also get a file-fetching flow. A null query result leaves both
            // lists empty.
            arrayListOf<UserDeviceBean>().apply {
                deviceList?.forEach {
                    add(it)
                    when (it.productId) {
                        DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA_TAG -> {
                            deviceFlows.add(getDeviceLocalFile(userID, it.devId))
                        }
                    }
                }
            }.let {
                when {
                    deviceFlows.isNotEmpty() -> {
                        // Waits until every device flow has emitted at least once, then passes on
                        // the device list with each device's latest files merged in.
                        deviceCombineFlow(deviceFlows.toTypedArray(), it)
                    }
                    else -> {
                        // With no tag device, the copied list is emitted once unchanged, so the
                        // stored device list is still rewritten.
                        flow { emit(it) }
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
        .transform { deviceList ->
            // Replace the stored device list with the refreshed one
            userDeviceDao.deleteAll(userID, this@deleteFilesTask.homeID)
            userDeviceDao.insertDeviceList(deviceList)
            emit(true)
        }.flowOn(Dispatchers.Main)
        .catch {
                // Upstream errors end here with a log line and no emission, so updateFilesResult
                // stays unset, while onCompletion still dismisses the dialog.
                LogUtils.e("catch->null")
            }
        .onStart {
            loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "deleteFiles" }
        }
        .onCompletion {
            loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "deleteFiles" })
        }
        .collect {
            updateFilesResult.value = true
        }
}
