/*
 * Bridges the camera connect callback to a suspended coroutine: each outcome first posts a status
 * to the view model's connect result, then resumes the waiting continuation.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class QueryRecordTimeSliceByDayConnectCallback(
    private val model: CameraPlaybackViewModel,
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : OperationDelegateCallBack {
    /**
     * Failure posts status -1, then resumes with an exception, so the suspended caller throws
     * instead of receiving a bean.
     */
    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        val liveBean = model.connectDeviceResult
        liveBean.postValue(ResponseBean<Any>().apply {
            this.status = -1
        })
        val exception = TuyaErrorException("", "")
        continuation.also {
            it.resumeWithException(exception)
        }
    }

    /**
     * Success posts status 200 and resumes with a separate bean of status 200; the SDK's data
     * string is not used.
     */
    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
        val liveBean = model.connectDeviceResult
        liveBean.postValue(ResponseBean<Any>().apply {
            this.status = 200
        })
        continuation.safeResume(ResponseBean<Any>().apply {
            this.status = 200
        })
    }
}
