/*
 * Turns the SDK's IThingDataCallback into a coroutine resume for a push-status request. Success
 * resumes the caller with a ResponseBean holding status 200 and the SDK's Boolean. An error
 * resumes it with a TuyaErrorException, so the failure is thrown at the suspension point.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IThingDataCallback

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class PushStatusCallback(
    private val continuation: CancellableContinuation<ResponseBean<Boolean>>
) :
    IThingDataCallback<Boolean> {
    override fun onError(errorCode: String?, errorMessage: String?) {
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess(result: Boolean) {
        LogUtils.e("setPushStatus -> result=${result}")
        val responseBean = ResponseBean<Boolean>()
        // Status 200 marks success, while the error helper uses -1 for failure.
        responseBean.status = 200
        responseBean.data = result
        continuation.safeResume(responseBean)
    }
}
