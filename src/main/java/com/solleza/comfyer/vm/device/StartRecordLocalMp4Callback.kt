/*
 * Turns the camera SDK's callback for starting local MP4 recording into a result for a suspended
 * coroutine. On failure, the continuation resumes with a TuyaErrorException that carries the error
 * code as text. On success, it resumes with status 200 and data startRecord.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class StartRecordLocalMp4Callback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : OperationDelegateCallBack {

    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        LogUtils.e("startRecordLocalMp4 ->  onFailure")
        continuation.resumeWithException(TuyaErrorException(errCode.toString(), ""))
    }

    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
        LogUtils.e("startRecordLocalMp4 ->  onSuccess")
        // The session id, request id and data from the SDK are ignored, and the result is always
        // the same fixed bean.
        continuation.safeResume(ResponseBean<Any>().apply {
            status = 200
            this.data = "startRecord"
        })
    }
}
