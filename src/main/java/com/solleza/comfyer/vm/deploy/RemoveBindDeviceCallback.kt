/*
 * Adapts the unbind-device result callback to a coroutine. Errors are logged to both loggers and
 * resume the caller with an exception carrying the code and message. Success resumes with a
 * status-200 response.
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

internal class RemoveBindDeviceCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>,
) : IResultCallback {
    override fun onError(code: String?, error: String?) {
        LogUtils.e("removeBindDevice  -> code = $code p1=$error")
        Logger.w("removeBindDevice  -> code = $code p1=$error")
        continuation.resumeWithException(TuyaErrorException(code, error))
    }

    override fun onSuccess() {
        LogUtils.e("removeBindDevice  -> onSuccess")
        // No data is set, so callers only receive the status.
        val res = ResponseBean<Any>()
        res.status = 200
        continuation.safeResume(res)
    }
}
