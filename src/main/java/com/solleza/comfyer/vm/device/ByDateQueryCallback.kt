/*
 * Adapts the camera SDK's callback-based by-date playback query to a suspended coroutine: success
 * resumes the continuation with the returned string, and failure resumes it with a
 * TuyaErrorException built from the error code.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class ByDateQueryCallback(
    private val continuation: CancellableContinuation<String>,
) : OperationDelegateCallBack {
    /**
     * Only errorCode is carried into TuyaErrorException. The sessionId and requestId values are logged
     * nowhere.
     */
    override fun onFailure(sessionId: Int, requestId: Int, errorCode: Int) {
        LogUtils.e("queryPlaybackByDate -> onFailure = $errorCode")
        continuation.resumeWithException(TuyaErrorException(errorCode.toString(), ""))
    }

    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
        LogUtils.e("queryPlaybackByDate -> data = $data")
        // A null payload becomes an empty string, so the awaiting coroutine gets a non-null
        // String.
        continuation.safeResume(data ?: "")
    }
}
