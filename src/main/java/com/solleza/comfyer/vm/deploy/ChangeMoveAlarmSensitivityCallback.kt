/*
 * Bridges the result callback to a suspended coroutine: success resumes it with a ResponseBean of
 * status 200, and error resumes it with a TuyaErrorException.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class ChangeMoveAlarmSensitivityCallback(private val continuation: CancellableContinuation<ResponseBean<Any>>) :
    IResultCallback {

    override fun onError(code: String?, error: String?) {
        // The code and error text given to this callback are not passed into the exception.
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess() {
        continuation.safeResume(ResponseBean<Any>().apply {
            status = 200
        })
    }

}
