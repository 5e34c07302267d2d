/*
 * Bridges the camera SDK's stop-recording callback to a suspended coroutine. On success it resumes
 * the continuation with a status-200 ResponseBean that describes the saved MP4. On failure it
 * resumes the continuation with a TuyaErrorException.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.FileUtils
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * Each instance is bound to one continuation and carries the file metadata that the success path
 * records.
 */
internal class StopRecordLocalMp4Callback(
    private val cont: CancellableContinuation<ResponseBean<LocalFileBean>>,
    private val videoName: String,
    private val videoPath: String,
    private val mDeviceId: String,
    private val userId: String
) : OperationDelegateCallBack {
    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
        LogUtils.e("stopRecordLocalMp4 ->  onSuccess")
        val res = ResponseBean<LocalFileBean>().also { it.status = 200 }
        // The record uses the name and path the caller supplied, and fileType is derived from
        // videoName; createTime is the moment this callback runs.
        res.data = LocalFileBean(
            createTime = System.currentTimeMillis(),
            fileName = videoName,
            fileType = FileUtils.getInstance().getFileType(videoName),
            filePath = videoPath,
            deviceId = mDeviceId,
            userId = userId
        )
        cont.safeResume(res)
    }

    /**
     * Failure resumes with an exception, so the awaiting suspend call throws rather than returning
     * a ResponseBean.
     */
    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        LogUtils.e("stopRecordLocalMp4 ->  onFailure")
        LogUtils.e("stopRecordLocalMp4  errCode=$errCode")
        // Only errCode is kept, as the error code string; sessionId and requestId are dropped.
        cont.resumeWithException(TuyaErrorException(errCode.toString(), ""))
    }
}
