/*
 * Bridges the SDK's stop-download operation callback to a suspended coroutine. Each outcome posts
 * a status to the view model's connect-device result and then resumes the waiting continuation
 * with either a failure or a 200 response.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlinx.coroutines.CancellableContinuation

internal class StopPlayBackDownloadCallback(
    private val viewModel: MessageVideoViewModel,
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : OperationDelegateCallBack {
    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        viewModel.connectDeviceResult.postValue(ResponseBean<Any>().apply { status = -1 })
        // The exception carries empty strings, so errCode, sessionId and requestId are not passed
        // on to the resumed caller.
        continuation.resumeWith(Result.failure(TuyaErrorException("", "")))
    }

    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
        // postValue lets this update be made from the SDK's callback thread.
        viewModel.connectDeviceResult.postValue(ResponseBean<Any>().apply { status = 200 })
        continuation.safeResume(ResponseBean<Any>().apply { status = 200 })
    }
}
