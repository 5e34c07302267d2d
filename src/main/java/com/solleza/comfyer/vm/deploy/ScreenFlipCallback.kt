/*
 * Adapts an IResultCallback to a suspended coroutine. Success resumes it with a ResponseBean whose
 * status is 200, and any error resumes it with a TuyaErrorException.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class ScreenFlipCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : IResultCallback {
    override fun onError(errorCode: String?, errorMsg: String?) {
        // The error code and message from the callback are not carried into the exception.
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess() {
        safeResume(continuation, ResponseBean<Any>().apply {
            status = 200
        })
    }
}
