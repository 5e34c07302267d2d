/*
 * Bridges the SDK's result callback for sending a verification code into a suspended coroutine.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class SendVerifyCodeCallback(private val continuation: CancellableContinuation<ResponseBean<Any>>) : IResultCallback {
    /**
     * Unlike the check callback, a send failure is logged and thrown as TuyaErrorException with
     * the SDK code and message, so callers must catch it.
     */
    override fun onError(code: String?, error: String?) {
        LogUtils.e("sendVerifyCode -> code= $code  error=$error")
        continuation.resumeWithException(TuyaErrorException(code, error))
    }

    /**
     * Success carries only status 200, with no data.
     */
    override fun onSuccess() {
        continuation.safeResume(ResponseBean<Any>().apply {
            status = 200
        })
    }
}
