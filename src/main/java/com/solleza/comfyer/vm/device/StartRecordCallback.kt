/*
 * Bridges the camera SDK's start-recording callback into a suspended coroutine. On success it
 * resumes with a status 200 bean whose data is the literal "startRecord". On failure it resumes
 * with a TuyaErrorException that carries the error code as a string.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class StartRecordCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : OperationDelegateCallBack {

    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
        LogUtils.e("startRecordLocalMp4 ->  onSuccess")
        val responseBean = ResponseBean<Any>()
        responseBean.status = 200
        responseBean.data = "startRecord"
        // The continuation is resumed through safeResume here; sessionId, requestId and data are
        // ignored.
        safeResume(continuation, responseBean)
    }

    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        LogUtils.e("startRecordLocalMp4 ->  onFailure")
        continuation.resumeWithException(TuyaErrorException(errCode.toString(), ""))
    }
}
