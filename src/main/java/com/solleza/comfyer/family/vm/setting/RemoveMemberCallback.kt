package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

/**
 * Bridges the SDK callback to a suspended coroutine; exactly one of onError or onSuccess should
 * resume it.
 */
internal class RemoveMemberCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : IResultCallback {

    /**
     * Call this function when the request fails
     * @param code    Error code
     * @param error   Error message
     */
    override fun onError(code: String?, error: String?) {
        // Failure surfaces as an exception carrying the SDK code and message to the awaiting
        // coroutine.
        continuation.resumeWithException(TuyaErrorException(code, error))
    }

    /**
     * Called when the request succeeds
     */
    override fun onSuccess() {
        continuation.safeResume(
            ResponseBean<Any>()
                .also {
                    // Success carries no payload, so only status 200 marks it.
                    it.status = 200
                }
        )
    }
}
