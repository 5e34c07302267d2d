/*
 * Bridges the device's callback-based dp list request into a suspended coroutine: a success
 * resumes the waiting continuation with a response whose status is 200, and an error is logged and
 * then resumed as an exception.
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
 * Resumes the waiting coroutine with the outcome of a dp list request.
 */
class LastDpsResultCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : IResultCallback {
    override fun onError(code: String?, error: String?) {
        LogUtils.e("code = $code  error = $error")
        // Resuming with an exception makes the suspended caller throw it.
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess() {
        continuation.safeResume(ResponseBean<Any>().apply { status = 200 })
    }
}
