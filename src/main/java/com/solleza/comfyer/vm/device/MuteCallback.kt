/*
 * Bridges the camera SDK's success and failure callbacks to a suspended coroutine, resuming it
 * with a ResponseBean or with an exception.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * 设备静音回调
 */
class MuteCallback(
    private val continuation: CancellableContinuation<ResponseBean<Int>>,
) : OperationDelegateCallBack {

    override fun onSuccess(sessionId: Int, requestId: Int, response: String?) {
        // A null or non-numeric response becomes 0; for example, "1" gives 1 and "abc" gives 0.
        val data = try {
            response?.toInt()?:0
        }catch (_: Exception){
            0
        }

        safeResume(
            continuation,
            ResponseBean<Int>().also {
                it.status = 200
                it.data = data
            }
        )
    }

    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        // The error code becomes the exception's first argument, so the suspended caller throws
        // TuyaErrorException instead of receiving a bean.
        continuation.resumeWithException(TuyaErrorException(errCode.toString(), ""))
    }
}
