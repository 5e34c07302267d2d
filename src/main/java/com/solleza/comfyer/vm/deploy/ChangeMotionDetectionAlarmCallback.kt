/*
 * Bridges the SDK's IResultCallback to a suspended coroutine: onSuccess resumes it with a
 * ResponseBean whose status is 200, and onError resumes it with a TuyaErrorException, discarding
 * the code and message.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class ChangeMotionDetectionAlarmCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : IResultCallback {

    override fun onError(code: String?, error: String?) {
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess() {
        continuation.safeResume(ResponseBean<Any>().apply {
            status = 200
        })
    }
}
