/*
 * Turns a camera SDK operation callback into the result of a suspended coroutine. On each outcome
 * it first posts a status to the view model's connectDeviceResult, then resumes the waiting
 * continuation.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class TimeSliceResultCallback(
    private val viewModel: DeviceLiveMessageListViewModel,
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) :
    OperationDelegateCallBack {
    /**
     * The session, request and error codes are ignored, and the view model sees status -1.
     */
    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        viewModel.connectDeviceResult.postValue(
            ResponseBean<Any>().apply {
                this.status = -1
            }
        )
        // The awaiting coroutine throws this exception, whose two strings are empty.
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    /**
     * The data string is ignored, and only status 200 is reported.
     */
    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
        viewModel.connectDeviceResult.postValue(
            ResponseBean<Any>().apply {
                this.status = 200
            }
        )
        // The caller gets a new bean with status 200, separate from the posted one.
        continuation.safeResume(
            ResponseBean<Any>().apply {
                this.status = 200
            }
        )
    }
}
