/*
 * Adapts the callback result of publishing dps to a coroutine. The held continuation is resumed
 * with a status-200 response on success or with an exception on error.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

/**
 * 下发 dps 结果回调
 */
class DevicePositionCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>,
    private val requestParams: String?
) : IResultCallback {
    override fun onError(code: String?, error: String?) {
        LogUtils.e("code = $code  error = $error")
        // The SDK code and message are only logged. The exception passed on is built with empty
        // strings, so callers cannot read them.
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess() {
        LogUtils.e("code = 200-->${requestParams}")
        val bean = ResponseBean<Any>()
        // 200 marks success here, while the error handlers set -1.
        bean.status = 200
        continuation.safeResume(bean)
    }
}
