/*
 * Bridges the SDK's push-status setter callback into a suspended coroutine and logs both the error
 * and the success outcome.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IThingDataCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class LoggingSetStatusCallback(
    private val continuation: CancellableContinuation<ResponseBean<Boolean>>
) : IThingDataCallback<Boolean> {

    override fun onError(errorCode: String?, errorMessage: String?) {
        LogUtils.e("setPushStatus onError->code=$errorCode, error=$errorMessage")
        // Errors resume the continuation with a TuyaErrorException carrying the SDK's code and
        // message, so the waiting caller receives it as a thrown exception.
        continuation.resumeWithException(TuyaErrorException(errorCode, errorMessage))
    }

    override fun onSuccess(result: Boolean) {
        LogUtils.e("setPushStatus -> result=$result")
        // Wraps the SDK's boolean in a ResponseBean; for example, true becomes status 200 with
        // data true.
        safeResume(continuation, ResponseBean<Boolean>().apply {
            status = 200
            data = result
        })
    }
}
