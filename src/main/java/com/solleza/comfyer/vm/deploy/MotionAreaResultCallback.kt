/*
 * Bridges the SDK's callback result into a suspended coroutine: an error is logged and resumes it
 * with a TuyaErrorException, and success resumes it with a status-200 result.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class MotionAreaResultCallback(private val continuation: CancellableContinuation<ResponseBean<Any>>) : IResultCallback {
    override fun onError(code: String?, error: String?) {
        LogUtils.e("deviceSteering-error  ->  code=$code  error=$error")
        // The exception is thrown at the suspension point, so the caller sees a failure instead of
        // receiving a result.
        continuation.resumeWithException(TuyaErrorException(code, error))
    }

    override fun onSuccess() {
        val result = ResponseBean<Any>()
        result.status = 200
        continuation.safeResume(result)
    }
}
