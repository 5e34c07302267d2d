/*
 * Bridges the SDK result callback to a coroutine continuation for the privacy-mode publish. An
 * error resumes the continuation with a TuyaErrorException carrying the SDK code and message, and
 * success resumes it with a response of status 200.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class PrivacyModeCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : IResultCallback {
    override fun onError(code: String?, msg: String?) {
        LogUtils.e("隐私模式失败   code=$code err=$msg")
        val exception = TuyaErrorException(code, msg)
        // The waiting suspendCancellableCoroutine rethrows this exception in the suspended caller.
        continuation.resumeWithException(exception)
    }

    override fun onSuccess() {
        LogUtils.e("隐私模式成功   ")
        val response = ResponseBean<Any>().apply {
            // Status 200 marks success, while showPrivacyModeError uses -1 for failure.
            status = 200
        }
        safeResume(continuation, response)
    }
}
