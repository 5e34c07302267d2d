/*
 * Like LoopRecordResultCallback, this adapts an SDK result callback to a suspended coroutine. It
 * also logs each outcome and keeps the SDK's code and message in the thrown TuyaErrorException.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class MotionDetectedResultCallback constructor(
    private val continuation: CancellableContinuation<ResponseBean<Any>>,
) : IResultCallback {
    override fun onError(code: String?, err: String?) {
        LogUtils.e("移动追踪失败   code=$code err=$err")
        // The suspended caller receives this as a thrown exception rather than a ResponseBean.
        continuation.resumeWithException(TuyaErrorException(code, err))
    }

    override fun onSuccess() {
        LogUtils.e("移动追踪成功   ")

        val bean = ResponseBean<Any>()
        bean.status = 200
        continuation.safeResume(bean)
    }
}
