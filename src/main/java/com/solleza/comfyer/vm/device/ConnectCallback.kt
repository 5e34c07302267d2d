/*
 * Turns the camera connect callback into a suspended coroutine result, and reports the outcome to
 * the view model's LiveData before resuming.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

/** 连接摄像头回调：成功即认为连接就绪。 */
class ConnectCallback(
    private val viewModel: CameraPlaybackViewModel,
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : OperationDelegateCallBack {
    /**
     * A failure posts status -1, then resumes the waiting caller with a TuyaErrorException.
     */
    override fun onFailure(sessionId: Int, requestId: Int, errorCode: Int) {
        viewModel.connectDeviceResult.postValue(ResponseBean<Any>().apply { status = -1 })
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    /**
     * A success posts status 200 to observers, then resumes the caller with a separate new bean
     * that also carries 200.
     */
    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
        viewModel.connectDeviceResult.postValue(ResponseBean<Any>().apply { status = 200 })
        continuation.safeResume(ResponseBean<Any>().apply { status = 200 })
    }
}
