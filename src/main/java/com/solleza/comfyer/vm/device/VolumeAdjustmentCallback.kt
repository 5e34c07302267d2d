/*
 * Turns the device call's result callback into a coroutine result: onSuccess resumes the waiting
 * coroutine with a response, and onError makes it throw instead.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class VolumeAdjustmentCallback(private val continuation: CancellableContinuation<ResponseBean<Any>>) :
    IResultCallback {
    override fun onError(code: String?, error: String?) {
        continuation.resumeWithException(
            TuyaErrorException(
                "",
                ""
            )
        )
    }

    override fun onSuccess() {
        // Status 200 marks success for observers, just as failVolumeAdjustment uses -1 for
        // failure.
        continuation.safeResume(ResponseBean<Any>().apply {
            status = 200
        })
    }
}
