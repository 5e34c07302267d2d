/*
 * Turns a camera SDK operation callback into a String continuation. Success resumes with the
 * returned data string, and failure resumes with an exception.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class TimeSliceStringCallback(private val continuation: CancellableContinuation<String>) :
    OperationDelegateCallBack {
    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        // Logs the error code, since the exception carries none.
        LogUtils.e("onFailure->errCode=${errCode}")
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
        LogUtils.e("onSuccess->data=${data}")
        // Resumes with the raw data string, and the caller must parse it.
        continuation.safeResume(data)
    }
}
