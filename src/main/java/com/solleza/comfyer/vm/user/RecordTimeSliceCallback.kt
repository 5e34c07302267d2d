/*
 * Adapts a camera SDK operation callback to a suspended coroutine. It reports each outcome both to
 * the view model's connectDeviceResult and to the waiting continuation.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class RecordTimeSliceCallback(
        private val model: MessageCenterViewModel,
        private val continuation: CancellableContinuation<ResponseBean<Any>>
    ) : OperationDelegateCallBack {
        override fun onSuccess(sessionId: Int, requestId: Int, result: String) {
            // postValue lets the result be published from whatever thread the SDK calls back on.
            model.connectDeviceResult.postValue(ResponseBean<Any>().apply { status = 200 })
            continuation.safeResume(ResponseBean<Any>().apply { status = 200 })
        }

        override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
            model.connectDeviceResult.postValue(ResponseBean<Any>().apply { status = -1 })
            // Observers see status -1, but the waiting coroutine is resumed with a
            // TuyaErrorException, so callers must catch it.
            continuation.resumeWithException(TuyaErrorException("", ""))
        }

    }
