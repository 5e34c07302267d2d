/*
 * Connects the SDK's callback for starting a recording to a suspended coroutine. Success resumes
 * it with a bean of status 200; failure resumes it with an error exception built from the SDK
 * error code.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class StartRecordClickCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>,
) : OperationDelegateCallBack {
    /**
     * sessionId, requestId and data are not read, so only the fact of success is reported.
     */
    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
        continuation.safeResume(ResponseBean<Any>().apply {
            status = 200
        })
    }

    override fun onFailure(sessionId: Int, requestId: Int, errorCode: Int) {
        // For example, errorCode -3 becomes the code "-3" with an empty second argument.
        continuation.resumeWithException(TuyaErrorException(errorCode.toString(), ""))
    }
}
