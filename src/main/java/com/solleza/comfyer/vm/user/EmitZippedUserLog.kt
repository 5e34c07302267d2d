/*
 * Gathers the non-null paths from fileListPath plus the absolute path of file if given, stores the
 * user's uid on the model, then zips all of them into zipPath and emits zipPath or null.
 */
package com.solleza.comfyer.vm.user

import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.core.utils.LogUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

internal suspend fun FlowCollector<String?>.emitZippedUserLog(
    fileListPath: ArrayList<String>?,
    file: File?,
    model: UserInfoViewModel,
    zipPath: String
) {
    delay(AppConfig.LOADING_ANIMATION_TIME)
    val pathList = arrayListOf<String>()
    fileListPath?.forEach {
        if (it != null) {
            LogUtils.e("uploadUserLog tuya->$it")
            pathList.add(it)
        }
    }
    if (file != null) {
        LogUtils.e("uploadUserLog file->${file.absolutePath}")
        pathList.add(file.absolutePath)
    }
    // Falls back to "0" when no user info is found; UploadLogTransformCollector later sends
    // model.userId as the "userId" form field.
    val uid = model.mUserInfoDao.queryUserInfo(true)?.uid ?: "0"
    model.userId = uid
    // A null path tells the next stage that zipping failed
    if (model.zipFiles(pathList, zipPath)) {
        emit(zipPath)
    } else {
        emit(null)
    }
}
