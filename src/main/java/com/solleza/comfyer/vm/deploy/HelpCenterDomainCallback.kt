/*
 * Bridges the SDK domain-lookup callback into a suspended coroutine. Success wraps the returned
 * domain in a response with status 200, and any error resumes the waiting coroutine with an
 * exception instead.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.user.api.IQurryDomainCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * Thing queryDomainByBizCodeAndKey 回调 → 写入 [continuation]。
 */
internal class HelpCenterDomainCallback(
    private val continuation: CancellableContinuation<ResponseBean<String>>
) : IQurryDomainCallback {
    override fun onError(code: String?, error: String?) {
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess(domain: String) {
        val res = ResponseBean<String>()
        // Status 200 marks success here; on failure, the catch handler writes -1 to the view model
        // instead.
        res.status = 200
        res.data = domain
        continuation.safeResume(res)
    }
}
