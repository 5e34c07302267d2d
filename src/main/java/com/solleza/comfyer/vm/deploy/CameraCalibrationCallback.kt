/*
 * Turns the SDK's result callback into the resumption of a coroutine that is suspended waiting for
 * one command result.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class CameraCalibrationCallback(private val continuation: CancellableContinuation<ResponseBean<Any>>) : IResultCallback {

    /**
     * The error details are dropped, and the waiting coroutine resumes with an exception.
     */
    override fun onError(code: String?, error: String?) {
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess() {
        continuation.safeResume(ResponseBean<Any>().apply { status = 200 })
    }
}
