/*
 * Turns an SDK operation callback into a continuation result. On success it resumes with a new
 * ResponseBean whose status is 200 and drops the returned data string. On failure it resumes with
 * a TuyaErrorException built from empty strings, so errCode is not passed on.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class RecordTimeSliceCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : OperationDelegateCallBack {
    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
        safeResume(continuation, ResponseBean<Any>().apply {
            status = 200
        })
    }

    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

}
