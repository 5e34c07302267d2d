/*
 * Resumes the publish that ClearMotionAreaTransformCollector suspends on. It also posts the
 * outcome to the view model's clearResult, so both the flow and clearResult observers see the
 * result.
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
 * 清除运动区域的发布结果回调。
 */
class ClearMotionAreaResultCallback(
    private val model: MotionAreaSettingViewModel,
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : IResultCallback {

    override fun onError(code: String?, error: String?) {
        LogUtils.e("deviceSteering-error  ->  code=$code  error=$error")
        // Status -1 matches the failure status that ClearMotionAreaErrorHandler uses.
        val resultBean = ResponseBean<Any>()
        resultBean.status = -1
        // 失败时通过 clearResult 通知清除结果
        model.clearResult.postValue(resultBean)
        // clearResult is posted before this resume, so it is queued even though the caller's
        // coroutine then throws.
        continuation.resumeWithException(TuyaErrorException(code, error))
    }

    override fun onSuccess() {
        val result = ResponseBean<Any>().apply { status = 200 }
        // 成功时通过 clearResult 通知清除结果
        model.clearResult.postValue(result)

        // A second bean is built instead of reusing result, so clearResult and the downstream
        // emission hold separate instances.
        safeResume(
            continuation,
            ResponseBean<Any>().apply { status = 200 }
        )
    }
}
