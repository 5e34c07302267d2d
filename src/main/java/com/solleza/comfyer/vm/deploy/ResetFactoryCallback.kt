/*
 * Adapts the factory-reset result callback to a coroutine. Errors are logged twice and resume the
 * caller with an exception holding the code and message. Success resumes with a status-200
 * response.
 */
package com.solleza.comfyer.vm.deploy

import com.orhanobut.logger.Logger
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class ResetFactoryCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>,
) : IResultCallback {
    override fun onError(code: String?, error: String?) {
        LogUtils.e("resetFactory  -> code = $code p1=$error")
        Logger.w("resetFactory  -> code = $code p1=$error")
        continuation.resumeWithException(TuyaErrorException(code, error))
    }

    override fun onSuccess() {
        LogUtils.e("resetFactory  -> onSuccess")
        // No data is attached, so callers only receive the status.
        val res = ResponseBean<Any>()
        res.status = 200
        continuation.safeResume(res)
    }
}
