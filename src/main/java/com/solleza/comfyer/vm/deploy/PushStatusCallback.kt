/*
 * Turns the SDK's push-status callback into a coroutine result. Success resumes with a status-200
 * ResponseBean that has no data. An error logs code and message, then resumes with a
 * TuyaErrorException.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IThingDataCallback
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class PushStatusCallback(private val continuation: CancellableContinuation<ResponseBean<Any>>) :
    IThingDataCallback<Boolean?> {
    override fun onError(code: String?, error: String?) {
        LogUtils.e("$code  $error")
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess(result: Boolean?) {
        LogUtils.e("changePushStatus   $result  ")
        val r = ResponseBean<Any>()
        // The Boolean result is only logged, never put into the bean.
        r.status = 200
        continuation.safeResume(r)
    }
}
