/*
 * Bridges the camera SDK's stop-talk callback into the coroutine that StopTalkTransformCollector
 * suspends. Success resumes it with a status-200 bean, and failure resumes it with an exception.
 */
package com.solleza.comfyer.vm.device

import android.annotation.SuppressLint
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

@SuppressLint("ImplicitSamInstance")
class StopAudioTalkCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>,
) : OperationDelegateCallBack {

    /**
     * The error code travels as text in the exception, with an empty second argument. The
     * exception reaches the catch in stopTalkFlow, which sets status -1.
     */
    override fun onFailure(sessionId: Int, requestId: Int, errorCode: Int) {
        continuation.resumeWithException(
            TuyaErrorException(
                errorCode.toString(),
                ""
            )
        )
    }

    /**
     * sessionId, requestId and data are ignored; success is reported only as status 200.
     */
    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
        continuation.safeResume(
            ResponseBean<Any>()
                .apply {
                    status = 200
                }
        )
    }
}
