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

    override fun onFailure(type: Int, subCode: Int, code: Int) {
        continuation.resumeWithException(TuyaErrorException("$code", ""))
    }

    override fun onSuccess(request: Int, response: Int, p2: String?) {
        val status = try {
            // A null or non-numeric p2 yields 0, so a success always carries a status value.
            p2?.toInt() ?: 0
        } catch (_: Exception) {
            0
        }
        continuation.safeResume(
            ResponseBean<Int>().also {
                // 200 marks success regardless of the SDK's request and response codes.
                it.status = 200
                it.data = status
            }
        )
    }
}
