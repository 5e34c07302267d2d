/*
 * Bridges the SDK's IResultCallback to a suspended coroutine, resuming it with an exception on
 * error or with a status-200 ResponseBean on success.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * VoiceCheck 回调处理
 */
internal class VoiceCheckCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : IResultCallback {
    override fun onError(code: String?, error: String?) {
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    /**
     * Success carries no payload, so only status is set, to 200; VoiceCheckErrorHandler writes -1
     * instead.
     */
    override fun onSuccess() {
        val result = ResponseBean<Any>().apply {
            this.status = 200
        }
        continuation.safeResume(result)
    }
}
