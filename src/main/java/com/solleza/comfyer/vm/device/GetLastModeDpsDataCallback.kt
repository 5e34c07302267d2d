/*
 * Adapts a result callback to a suspended coroutine: onError logs the code and message, then
 * resumes it with a TuyaErrorException, while onSuccess resumes it with a bean.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

class GetLastModeDpsDataCallback(private val continuation: CancellableContinuation<ResponseBean<Any>>) :
        IResultCallback {

    override fun onError(code: String?, error: String?) {
        LogUtils.e("code = $code  error = $error")
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess() {
        // The bean carries only status 200 and no data, so the caller learns of success but gets
        // no value.
        ResponseBean<Any>().apply { status = 200 }.run { continuation.safeResume(this) }
    }
}
