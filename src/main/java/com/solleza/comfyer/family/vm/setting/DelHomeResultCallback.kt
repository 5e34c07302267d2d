/*
 * Bridges the SDK's dismiss-home callback into a suspended coroutine. An error resumes it with an
 * exception built from the code and message, and success resumes it with a status 200 result that
 * carries no data.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class DelHomeResultCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>,
) : IResultCallback {
    override fun onError(code: String?, error: String?) {
        LogUtils.e("delHome->onError error=$error")
        // The exception is thrown out of suspendCancellableCoroutine in delHomeByHomeID and
        // reaches that flow's catch, which reports it through reportDelHomeError.
        continuation.resumeWithException(
            TuyaErrorException(code, error),
        )
    }

    override fun onSuccess() {
        LogUtils.e("delHome->onSuccess")
        continuation.safeResume(ResponseBean<Any>().apply {
            status = 200
        })
    }
}
