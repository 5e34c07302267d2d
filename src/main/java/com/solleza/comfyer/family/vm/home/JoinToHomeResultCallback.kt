/*
 * Ends the SDK invitation call for the suspended collector: success yields a ResponseBean with
 * status 200 and the joined home id, while failure throws into the coroutine instead.
 */
package com.solleza.comfyer.family.vm.home

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlin.coroutines.resumeWithException

/**
 * [IResultCallback] adapter that bridges the SDK success/error event onto the
 * [kotlinx.coroutines.CancellableContinuation] the caller is suspending on.
 */
internal class JoinToHomeResultCallback(
    private val continuation: kotlinx.coroutines.CancellableContinuation<ResponseBean<Long>>,
    private val homeId: Long,
) : IResultCallback {

    override fun onError(code: String?, error: String?) {
        // The thrown error travels up through the flow to the launcher's catch stage, which
        // publishes status -1.
        continuation.resumeWithException(TuyaErrorException(code, error))
    }

    override fun onSuccess() {
        continuation.safeResume(ResponseBean<Long>().apply {
            status = 200
            data = homeId
        })
    }
}
