/*
 * Turns the callback-based publishDps result into a suspended coroutine result: an error resumes
 * the continuation with an exception, and success resumes it with a response whose status is 200.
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
 * 切换【热敷】
 */
internal class ChangeDeviceHotCallback(private val continuation: CancellableContinuation<ResponseBean<Any?>>) : IResultCallback {
    override fun onError(code: String?, error: String?) {
        LogUtils.e("code = $code  error = $error")
        // The error is logged here, and the exception makes the suspended publisher throw, so no
        // response reaches the collector.
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess() {
        continuation.safeResume(ResponseBean<Any?>().apply {
            status = 200
        })
    }
}
