/*
 * Bridges the SDK's result callback for a verification-code check into a suspended coroutine. It
 * resumes the coroutine with a ResponseBean whose status and data tell success from failure.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.enums.VerifyCodeStatus
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation

internal class CheckVerifyCodeCallback(private val continuation: CancellableContinuation<ResponseBean<Int>>) : IResultCallback {
    /**
     * Failure comes back as a value, not an exception. It carries status -1, the SEND_FAILED value
     * and the SDK's own code and message.
     */
    override fun onError(code: String?, error: String?) {
        continuation.safeResume(ResponseBean<Int>().apply {
            status = -1
            data = VerifyCodeStatus.SEND_FAILED.value
            msgCode = code
            message = error
        })
    }

    override fun onSuccess() {
        continuation.safeResume(ResponseBean<Int>().apply {
            status = 200
            data = VerifyCodeStatus.SEND_SUCCESS.value
        })
    }
}
