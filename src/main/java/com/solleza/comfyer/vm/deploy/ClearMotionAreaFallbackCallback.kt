/*
 * Connects the SDK's callback-style publish result to a suspended coroutine. The caller passes in
 * its continuation, and each callback resumes it, either with an exception or with a success bean.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * 发布设备DPs数据的结果回调实现。
 *
 * - onError：记录错误日志，以 TuyaErrorException 结束协程。
 * - onSuccess：返回成功状态 Bean，data 为 false。
 */
class ClearMotionAreaFallbackCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>
): IResultCallback  {
    override fun onError(code: String?, error: String?) {
        LogUtils.e("deviceSteering-error  ->  code=$code  error=$error")
        // Resuming with an exception makes the suspended caller throw a TuyaErrorException that
        // carries the SDK's code and message.
        continuation.resumeWithException(TuyaErrorException(code, error))
    }

    override fun onSuccess() {
        val result =
            ResponseBean<Any>().apply { status = 200;data=false }
        safeResume(continuation, result)
    }
}
