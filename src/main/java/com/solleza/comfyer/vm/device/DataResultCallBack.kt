/*
 * Turns a camera operation callback into a coroutine result: the success payload string resumes
 * the continuation, and a failure resumes it with an exception.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class DataResultCallBack constructor(private val continuation: CancellableContinuation<String>) : OperationDelegateCallBack {
    /**
     * Session, request and error codes are dropped, so callers only learn that the operation
     * failed.
     */
    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
        continuation.safeResume(data)
    }
}
