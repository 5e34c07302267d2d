/*
 * Adapts the SDK's IResultCallback to a coroutine continuation. On success it resumes with a
 * ResponseBean whose status is 200; on error it logs the code and message and resumes with a
 * TuyaErrorException.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class ChangeDeviceOffOnCallback(private val continuation: CancellableContinuation<ResponseBean<Any>>) :
    IResultCallback {
    override fun onError(code: String?, error: String?) {
        LogUtils.e("code = $code  error = $error")
        // The exception is built with empty strings, so the SDK's code and message appear only in
        // the log above.
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess() {
        continuation.safeResume(ResponseBean<Any>().apply {
            status = 200
        })
    }
}
