/*
 * Turns the SDK's domain query callback into a coroutine result: success resumes the continuation
 * with a ResponseBean holding the URL, and error resumes it by throwing.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.user.api.IQurryDomainCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class HelpCenterDomainCallback(
    private val continuation: CancellableContinuation<ResponseBean<String>>,
) : IQurryDomainCallback {
    override fun onError(code: String?, error: String?) {
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess(helpCenterUrl: String) {
        // safeResume handles success, while onError resumes the continuation directly.
        safeResume(continuation, ResponseBean<String>().apply {
            // 200 marks success here, and HelpCenterErrorHandler writes -1 on failure.
            status = 200
            data = helpCenterUrl
        })
    }
}
