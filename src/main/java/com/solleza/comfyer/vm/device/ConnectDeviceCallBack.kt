/*
 * Turns the camera connect callback into a coroutine result, reporting each outcome both to the
 * view model's connection result and to the suspended caller.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class ConnectDeviceCallBack constructor(
    private val model: MessageVideoViewModel,
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : OperationDelegateCallBack {
    /**
     * Publishes status -1, then resumes the caller with an exception; the error code is not passed
     * on.
     */
    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        model.connectDeviceResult.postValue(ResponseBean<Any>().also { it.status = -1 })
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    /**
     * Observers and the waiting coroutine each get their own bean with status 200.
     */
    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
        model.connectDeviceResult.postValue(ResponseBean<Any>().also { it.status = 200 })
        continuation.safeResume(
            ResponseBean<Any>().also { it.status = 200 }
        )
    }
}
