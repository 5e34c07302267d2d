/*
 * Resumes a suspended coroutine with the camera SDK's reply string on success, or with an
 * exception on failure; unlike the connect callback, it changes no view-model state.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class QueryRecordTimeSliceByDayStringCallback(
    private val continuation: CancellableContinuation<String>
) : OperationDelegateCallBack {

    /**
     * The error code is not carried into the exception.
     */
    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        val exception = TuyaErrorException("", "")
        continuation.also {
            it.resumeWithException(exception)
        }
    }

    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
        continuation.safeResume(data)
    }
}
