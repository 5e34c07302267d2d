/*
 * Bridges the SDK's IResultCallback to a suspended coroutine. On success it resumes with a status
 * 200 ResponseBean. On failure it resumes with TuyaErrorException, so the awaiting caller throws.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * 设置循环录像的Callback
 */
class LoopRecordResultCallback constructor(
    private val continuation: CancellableContinuation<ResponseBean<Any>>,
) : IResultCallback {
    override fun onError(code: String?, err: String?) {
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess() {
        val bean = ResponseBean<Any>()
        // 200 marks success, in contrast to the -1 set by the error handlers.
        bean.status = 200
        continuation.safeResume(bean)
    }

}
