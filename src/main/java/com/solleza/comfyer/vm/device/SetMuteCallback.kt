package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * Bridges the camera SDK callback into a suspended coroutine; each instance resumes its
 * continuation once, with either a result or an error.
 */
class SetMuteCallback(
    private val continuation: CancellableContinuation<ResponseBean<Int>>
) : OperationDelegateCallBack {

    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        continuation.resumeWithException(TuyaErrorException("$errCode", ""))
    }

    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
        val status = try {
            // A null or non-numeric data yields 0, so a success always carries a status value.
            data?.toInt() ?: 0
        } catch (_: Exception) {
            0
        }
        continuation.safeResume(
            ResponseBean<Int>().also {
                // 200 marks success regardless of the SDK's session and request ids.
                it.status = 200
                it.data = status
            }
        )
    }
}
