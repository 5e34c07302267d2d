/*
 * Turns the callback-style result of a device mode publish into a resumed coroutine. Success
 * resumes it with a status-200 ResponseBean, and an error resumes it with an exception, so the
 * caller can simply await the outcome.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class ChangeDeviceModeCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : IResultCallback {

    override fun onError(code: String?, error: String?) {
        LogUtils.e("code = $code  error = $error")
        continuation.resumeWithException(
            TuyaErrorException(
                "", ""
            )
        )
    }

    override fun onSuccess() {
        LogUtils.e("code = 200")
        val response = ResponseBean<Any>()
        // Only the status is set, and the rest of the bean keeps its defaults.
        response.status = 200
        continuation.safeResume(response)
    }
}
