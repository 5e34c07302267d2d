/*
 * Bridges a callback-style SDK result into a suspended coroutine: onSuccess resumes the
 * continuation with a status-200 ResponseBean, and onError resumes it with a TuyaErrorException.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * IResultCallback that resumes the continuation on success/error.
 */
class OfflineReminderResultCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : IResultCallback {
    override fun onError(code: String?, error: String?) {
        continuation.resumeWithException(TuyaErrorException("", ""))
    }
    override fun onSuccess() {
        // No data is set, so only the 200 status tells the caller that the call succeeded.
        val responseBean = ResponseBean<Any>()
        responseBean.status = 200
        safeResume(continuation, responseBean)
    }
}
