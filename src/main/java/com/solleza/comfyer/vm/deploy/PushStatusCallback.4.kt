/*
 * Turns the SDK callback for a push-status change into a resumed coroutine. Success resumes it
 * with a status-200 ResponseBean carrying the returned flag, and failure resumes it with an
 * exception.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IThingDataCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class PushStatusCallback(private val continuation: CancellableContinuation<ResponseBean<Boolean>>) :
    IThingDataCallback<Boolean> {
    override fun onError(errorCode: String?, errorMessage: String?) {
        LogUtils.e("$errorCode  $errorMessage")
        // The SDK code and message reach only the log, because the exception is built with empty
        // strings.
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess(result: Boolean?) {
        LogUtils.e("changePushStatus   $result  ")
        val response = ResponseBean<Boolean>().apply { status = 200; data = result }
        continuation.safeResume(response)
    }
}
