package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlinx.coroutines.CancellableContinuation

// Resumes with status 100 on success and 101 on failure.
class StatusCallback(private val continuation: CancellableContinuation<ResponseBean<Any>>) :
    OperationDelegateCallBack {
    /**
     * Ignores sessionId, requestId and resultData; every success resumes with status 100.
     */
    override fun onSuccess(sessionId: Int, requestId: Int, resultData: String?) {
        continuation.safeResume(
            ResponseBean<Any>().apply {
                status = 100
            }
        )
    }

    /**
     * The error code is dropped here, so a failure only reports status 101.
     */
    override fun onFailure(sessionId: Int, requestId: Int, errorCode: Int) {
        continuation.safeResume(
            ResponseBean<Any>().apply {
                status = 101
            }
        )
    }
}
