/*
 * Adapts the SDK's IResultCallback to a coroutine continuation, resuming with a status-200
 * ResponseBean on success or throwing TuyaErrorException on error.
 */
package com.solleza.app.user.vm.verify

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class VerifyCodeCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : IResultCallback {

    override fun onError(code: String?, error: String?) {
        LogUtils.e("sendVerifyCode -> code= $code  error=$error")
        // The exception surfaces in SendVerifyCodeTransformCollector.emit and ends collection.
        continuation.resumeWithException(
            TuyaErrorException(code, error)
        )
    }

    override fun onSuccess() {
        continuation.safeResume(
            ResponseBean<Any>()
                .apply {
                    // 200 marks success for readers of sendVerifyCodeResult, against -1 from
                    // SendVerifyCodeErrorHandler.
                    status = 200
                }
        )
    }
}
