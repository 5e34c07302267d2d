/*
 * Bridges the SDK's IResultCallback to a suspended coroutine. On success it resumes the coroutine
 * with a ResponseBean of status 200. On failure it logs the error and resumes with a
 * TuyaErrorException that carries the SDK code and message.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class MotionTrackingCallback(private val continuation: CancellableContinuation<ResponseBean<Any>>) :
    IResultCallback {
    override fun onError(code: String?, error: String?) {
        LogUtils.e("移动追踪失败   code=$code err=$error")
        // This throws at the caller's suspend point, so the flow fails instead of emitting a
        // result.
        continuation.resumeWithException(TuyaErrorException(code, error))
    }

    override fun onSuccess() {
        LogUtils.e("移动追踪成功   ")
        safeResume(continuation, ResponseBean<Any>().apply {
            status = 200
        })

    }
}
