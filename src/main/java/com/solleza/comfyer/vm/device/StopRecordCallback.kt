/*
 * Bridges the camera SDK's stop-recording callback into a suspended coroutine, turning a
 * successful stop into a LocalFileBean that describes the saved MP4. The constructor carries the
 * file name, path, device id and user id, so onSuccess builds the record from these alone. Failure
 * resumes the continuation with a TuyaErrorException holding the error code as a string.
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

class StopRecordCallback(
    private val continuation: CancellableContinuation<ResponseBean<LocalFileBean>>,
    private val videoName: String,
    private val videoPath: String,
    private val deviceId: String,
    private val userId: String
) : OperationDelegateCallBack {
    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
        LogUtils.e("stopRecordLocalMp4 ->  onSuccess")
        val responseBean = ResponseBean<LocalFileBean>()
        responseBean.status = 200
        // The creation time is taken when the stop succeeds, not when the recording began.
        val time = System.currentTimeMillis()
        // The file type comes from videoName alone, through FileUtils.
        val fileType = FileUtils.getInstance().getFileType(videoName)
        responseBean.data = LocalFileBean(
            fileName = videoName,
            fileType = fileType,
            createTimeMs = time,
            localPath = videoPath,
            deviceId = deviceId,
            userId = userId,
            isMine = true,
            isHD = true
        )
        safeResume(continuation, responseBean)
    }

    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        LogUtils.e("stopRecordLocalMp4 ->  onFailure")
        LogUtils.e("stopRecordLocalMp4  errCode=$errCode")
        continuation.resumeWithException(TuyaErrorException(errCode.toString(), ""))
    }

}
