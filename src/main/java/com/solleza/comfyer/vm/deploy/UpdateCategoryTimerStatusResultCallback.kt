/*
 * Turns the SDK's IResultCallback into a resumed coroutine for updateCategoryTimerStatus calls
 * that return no data. On success it resumes with a ResponseBean whose status is 200 and whose
 * data is left unset. On failure it resumes with TuyaErrorException, so the awaiting code throws.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * updateCategoryTimerStatus 操作结果回调
 */
internal class UpdateCategoryTimerStatusResultCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>,
) : IResultCallback {

    override fun onError(code: String?, message: String?) {
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess() {
        continuation.safeResume(ResponseBean<Any>().apply {
            status = 200
        })
    }
}
