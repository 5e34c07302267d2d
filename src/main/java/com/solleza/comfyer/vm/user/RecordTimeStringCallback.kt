/*
 * Turns an SDK operation callback into a suspended String result. On success it resumes the
 * continuation with the raw data string through safeResume. On failure it resumes with a
 * TuyaErrorException built from empty strings, dropping errCode and both ids.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class RecordTimeStringCallback(
    private val continuation: CancellableContinuation<String>
) : OperationDelegateCallBack {
    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
        safeResume(continuation, data)
    }

    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

}
