package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class ChangeDeviceModeCallback(private val continuation: CancellableContinuation<ResponseBean<Any>>) :
    IResultCallback {
    override fun onError(code: String?, error: String?) {
        LogUtils.e("code = $code  error = $error")
        // Every failure reaches the coroutine as the same exception with empty code and message;
        // the SDK's code and error text survive only in the log line above.
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess() {
        LogUtils.e("code = 200")
        // A success is reported as a ResponseBean with status 200, the value the downstream
        // collector hands to changeDeviceModeResult.
        continuation.safeResume(ResponseBean<Any>().apply {
            status = 200
        })
    }
}
