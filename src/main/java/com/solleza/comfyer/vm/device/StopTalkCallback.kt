/*
 * Turns the stop-talk operation callback into a suspended coroutine result. Success resumes it
 * with a status-200 ResponseBean, and failure resumes it with a TuyaErrorException holding the P2P
 * error code.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlinx.coroutines.CancellableContinuation

private class StopTalkCallback(private val continuation: CancellableContinuation<ResponseBean<Any>>): OperationDelegateCallBack {

    /**
     * The failure carries only the P2P error code as text; sessionId and requestId are dropped.
     */
    override fun onFailure(sessionId: Int, requestId: Int, p2pErrorCode: Int) {
        continuation.resumeWith(
                Result.failure(TuyaErrorException(
                        p2pErrorCode.toString(), "")))
    }

    override fun onSuccess(sessionId: Int, requestId: Int, result: String?) {
        // Only status is set on the response, and the result string is not used.
        val data=ResponseBean<Any>()
        data.status=200
        safeResume(continuation,data)
    }
}
