/*
 * Adapts the SDK result callback for the lullaby play or stop command to a suspended coroutine,
 * turning success into a status 200 response and failure into an exception.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * onError(code, error):
 *   errorCode，错误码
 *   errorMsg，错误描述
 */
class PlayOrStopLullabyCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : IResultCallback {
    override fun onError(errorCode: String, errorMsg: String) {
        // Error code and message are dropped; the thrown exception carries neither.
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess() {
        continuation.safeResume(ResponseBean<Any>().apply { status = 200 })
    }
}
