/*
 * Turns the resetFactory result callback into a coroutine result, with the same shape as
 * RemoveBindDeviceCallback. Errors resume the continuation with an exception carrying the code and
 * message, and success resumes it with a ResponseBean.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

class ResetFactoryCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : IResultCallback {
    override fun onError(code: String?, error: String?) {
        LogUtils.e("resetFactory  -> code = $code p1=$error")
        continuation.resumeWithException(TuyaErrorException(code, error))
    }

    override fun onSuccess() {
        LogUtils.e("resetFactory  -> onSuccess")
        continuation.safeResume(
            ResponseBean<Any>().apply {
                // Only status is set, so the bean carries no data beyond status 200.
                status = 200
            }
        )
    }
}
