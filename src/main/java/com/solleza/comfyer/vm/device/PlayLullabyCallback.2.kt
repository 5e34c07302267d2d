package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

internal class PlayLullabyCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : IResultCallback {
    override fun onError(code: String?, error: String?) {
        // Both error code and message are dropped; callers only see the exception type.
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess() {
        var result = ResponseBean<Any>()
        // Status 200 marks success; the mode error handler uses -1 for failure.
        result.status = 200
        safeResume(continuation, result)
    }
}
