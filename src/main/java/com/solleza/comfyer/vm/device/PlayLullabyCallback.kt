/*
 * Bridges the SDK's IResultCallback to a suspended coroutine for lullaby playback. Success resumes
 * it with a ResponseBean of status 200, and failure resumes it with a TuyaErrorException.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class PlayLullabyCallback(private val continuation: CancellableContinuation<ResponseBean<Any>>) :
    IResultCallback {
    override fun onError(code: String?, error: String?) {
        // The exception ends the waiting coroutine, so the caller sees a failure and gets no
        // result.
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess() {
        safeResume(continuation, ResponseBean<Any>().apply {
            status = 200
        })

    }
}
