/*
 * Connects the device SDK's result callback to a suspended coroutine. Success resumes it with a
 * response whose status is 200, and error resumes it with an exception.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * 变更移动追踪告警: 回调处理
 */
internal class ChangeMoveTrackingAlarmCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : IResultCallback {
    
    override fun onError(code: String, error: String) {
        // The SDK's code and error text are not passed into the exception.
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess() {
        // A status of 200 marks success, while ChangeMoveTrackingAlarmFailureHandler uses -1 for
        // failure.
        continuation.safeResume(ResponseBean<Any>().apply { status = 200 })
    }
}
