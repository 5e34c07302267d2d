package com.solleza.app.user.vm.verify

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * Bridges the SDK's change-email callback into the suspended request: success resumes with status
 * 200, an error is rethrown in the awaiting coroutine.
 */
internal class ChangeUserEmailCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : IResultCallback {

    override fun onError(code: String?, error: String?) {
        // The code and message travel in the exception to the awaiting caller.
        continuation.resumeWithException(TuyaErrorException(code, error))
    }

    override fun onSuccess() {
        continuation.safeResume(ResponseBean<Any>().apply {
            // 200 marks success, since the SDK's onSuccess carries no body.
            status = 200
        })
    }
}
