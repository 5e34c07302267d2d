/*
 * Same bridge as PlayOrStopLullabyCallback, but logs each outcome first: success resumes the
 * coroutine with a status 200 response, failure resumes it with an exception.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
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
class PlayOrStopLullabyLoggedCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : IResultCallback {
    override fun onError(errorCode: String, errorMsg: String) {
        LogUtils.e("playOrStopLullaby  -> onError ")
        // Error code and message appear in neither the log nor the exception.
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess() {
        // Success is also logged at error level.
        LogUtils.e("playOrStopLullaby  -> onSuccess ")
        continuation.safeResume(ResponseBean<Any>().apply { status = 200 })
    }
}
