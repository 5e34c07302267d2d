/*
 * Bridges the SDK's rename callback to a suspended coroutine. On failure the coroutine resumes
 * with an exception built from the SDK's code and message. On success it resumes with a
 * ResponseBean that carries the new name.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class RenameResultCallback(
    private val continuation: CancellableContinuation<ResponseBean<String>>,
    private val alterName: String,
) : IResultCallback {

    override fun onError(code: String?, error: String?) {
        LogUtils.e("renameDevice  -> code = $code p1=$error")
        // The exception is thrown from the suspendCancellableCoroutine call in
        // RenameTransformCollector.emit.
        continuation.resumeWithException(TuyaErrorException(code, error))
    }

    override fun onSuccess() {
        LogUtils.e("renameDevice  -> onSuccess=$continuation")
        val responseBean = ResponseBean<String>()
        // The SDK success callback returns nothing, so data is set to the requested name and code
        // is set to 200.
        responseBean.data = alterName
        responseBean.code = 200
        continuation.safeResume(responseBean)
    }
}
