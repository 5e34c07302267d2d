/*
 * Bridges a callback-style device command result into a suspended coroutine. On success it resumes
 * the waiting continuation with a response whose status is 200. On error it resumes the
 * continuation with an exception instead.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class LullabyResultCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : IResultCallback {

    override fun onError(code: String?, error: String?) {
        LogUtils.e("playOrStopLullaby  -> onError ")
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess() {
        LogUtils.e("playOrStopLullaby  -> onSuccess ")
        // The new response carries only its status and no data.
        val bean = ResponseBean<Any>()
        bean.status = 200
        continuation.safeResume(bean)
    }

}
