/*
 * Bridges a camera SDK callback to a suspended coroutine. On success the coroutine resumes with a
 * bean of status 200. On failure it resumes by throwing TuyaErrorException with the error code, so
 * the awaiting flow fails instead of emitting.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * Result of turning the camera's sound back on (`setMute(0, ...)`): status 200 on success.
 */
class StopMuteCallback(private val continuation: CancellableContinuation<ResponseBean<Any>>) :
    OperationDelegateCallBack {
    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
        continuation.safeResume(ResponseBean<Any>().apply { status = 200 })
    }

    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        // The exception's message is empty; only the error code is carried.
        continuation.resumeWithException(TuyaErrorException(errCode.toString(), ""))
    }
}
