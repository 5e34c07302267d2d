/*
 * Adapts the device SDK's result callback to a suspended coroutine, resuming it with a status 200
 * response on success or with an exception on error.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class IndicatorLightsCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any?>>
) : IResultCallback {
    override fun onError(code: String?, error: String?) {
        // The exception is thrown at the caller's suspension point, so failures reach the flow's
        // error handling instead of producing a response bean.
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess() {
        continuation.safeResume(
            ResponseBean<Any?>().apply { status = 200 }
        )
    }
}
