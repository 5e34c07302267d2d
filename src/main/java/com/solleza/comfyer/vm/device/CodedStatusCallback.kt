/*
 * Turns an operation callback into a ResponseBean for a suspended coroutine, keeping the error
 * code on failure so callers can tell failures apart.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlinx.coroutines.CancellableContinuation

// Resumes with status 200 on success and 201 plus the error code on failure.
class CodedStatusCallback(private val continuation: CancellableContinuation<ResponseBean<Any>>) :
    OperationDelegateCallBack {
    override fun onSuccess(sessionId: Int, requestId: Int, resultData: String?) {
        // sessionId, requestId and resultData are dropped; only the status reaches the caller.
        continuation.safeResume(
            ResponseBean<Any>().apply {
                status = 200
            }
        )
    }

    override fun onFailure(sessionId: Int, requestId: Int, errorCode: Int) {
        continuation.safeResume(
            ResponseBean<Any>().apply {
                status = 201
                // Stored as text, so error code -3 becomes "-3".
                msgCode = errorCode.toString()
            }
        )
    }
}
