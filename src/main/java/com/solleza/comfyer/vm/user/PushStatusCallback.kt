/*
 * Turns a push-status SDK callback into a coroutine result: success resumes the waiting
 * continuation with a ResponseBean marked status 200 holding the push-enable value, while error
 * resumes it with a TuyaErrorException.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sdk.bean.push.PushStatusBean
import kotlinx.coroutines.CancellableContinuation

class PushStatusCallback(private val continuation: CancellableContinuation<ResponseBean<String>>) : IThingResultCallback<PushStatusBean> {
    override fun onError(code: String?, error: String?) {
        // The SDK's code and error text are dropped, so callers see the same exception for every
        // failure.
        continuation.resumeWith(Result.failure(TuyaErrorException("", "")))
    }

    override fun onSuccess(result: PushStatusBean) {
        continuation.safeResume(ResponseBean<String>().apply {
            status = 200
            data = result.isPushEnable
        })
    }

}
