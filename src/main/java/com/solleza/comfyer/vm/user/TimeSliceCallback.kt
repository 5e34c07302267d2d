/*
 * Bridges the camera SDK's operation callback to a suspended coroutine. Success resumes the
 * coroutine with the data string, and failure resumes it with an exception.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class TimeSliceCallback(private val continuation: CancellableContinuation<String>) :
    OperationDelegateCallBack {
    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        LogUtils.e("onFailure->errCode=$errCode")
        // The errCode is only logged. The exception is built from two empty strings, so callers
        // cannot read the code from it.
        continuation.resumeWithException(TuyaErrorException("",""))
    }

    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
        LogUtils.e("onSuccess->data=$data")
        continuation.safeResume(data)
    }

}
