/*
 * Bridges the camera SDK's operation callback to a coroutine that is waiting for a record time
 * slice string.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class RecordTimeSliceCallback(private val continuation: CancellableContinuation<String>) :
    OperationDelegateCallBack {
    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        // The error code is only logged, and the caller receives an exception with empty fields.
        LogUtils.e("onFailure->errCode="+errCode)
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
        LogUtils.e("onSuccess->data="+data)
        // The SDK's data string is handed back unparsed through safeResume.
        continuation.safeResume(data)
    }
}
