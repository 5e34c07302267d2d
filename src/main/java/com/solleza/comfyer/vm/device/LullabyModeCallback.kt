/*
 * Turns the SDK's result for publishing the lullaby mode into a coroutine result. A success
 * resumes with an empty status-200 bean, and an error resumes by throwing the code and message.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * Result of publishing the lullaby mode (`ipc_lullaby_mode`): status 200 on success.
 */
class LullabyModeCallback(private val continuation: CancellableContinuation<ResponseBean<Any>>) :
    IResultCallback {
    override fun onError(code: String?, error: String?) {
        // The awaiting coroutine receives this as an exception, not as a bean with an error
        // status.
        continuation.resumeWithException(TuyaErrorException(code, error))
    }

    override fun onSuccess() {
        // The bean carries no data, so callers read only its status.
        continuation.safeResume(ResponseBean<Any>().apply { status = 200 })
    }
}
