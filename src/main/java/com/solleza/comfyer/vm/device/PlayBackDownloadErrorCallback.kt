package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlinx.coroutines.CancellableContinuation

/**
 * The download's end: resumes with status 200 and the camera's answer (the file written), or with
 * status -1 and the error code.
 */
internal class PlayBackDownloadErrorCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : OperationDelegateCallBack {
    /**
     * Success carries the camera's data string as it came, which may be null.
     */
    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
        continuation.safeResume(ResponseBean<Any>(true, data = data))
    }

    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        // The error code travels as message text in a normal resume, so the awaiting caller has to
        // check the result rather than catch.
        continuation.safeResume(ResponseBean<Any>(false, msg = errCode.toString()))
    }
}
