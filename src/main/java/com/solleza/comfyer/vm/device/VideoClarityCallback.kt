/*
 * Bridges the camera SDK callback to the continuation suspended in ClarityTransformCollector,
 * resuming it with either an exception or a ResponseBean holding the applied clarity.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class VideoClarityCallback(private val continuation: CancellableContinuation<ResponseBean<Int>>) :
    OperationDelegateCallBack {
    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        LogUtils.e("setVideoClarity->errcode=${errCode}")
        // Carries errCode as the exception message, so the failure surfaces from the suspended
        // emit.
        continuation.resumeWithException(TuyaErrorException(errCode.toString(), ""))
    }

    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
        LogUtils.e("setVideoClarity->data=${data}")
        // Success always reports status 200; data must be a decimal integer string, since toInt
        // throws otherwise.
        continuation.safeResume(ResponseBean<Int>().apply {
            status = 200
            this.data = data.toInt()
        })
    }
}
