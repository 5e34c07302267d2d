/*
 * Adapts the callback-style domain query to a suspending continuation: success wraps the domain in
 * a ResponseBean, and failure resumes the caller with an exception.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.user.api.IQurryDomainCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/** Domain callback for help center URL; resumes continuation with ResponseBean. */
internal class HelpCenterDomainCallback(
    private val continuation: CancellableContinuation<ResponseBean<String>>,
) : IQurryDomainCallback {

    override fun onError(errorCode: String?, error: String?) {
        // The suspended caller throws at this point instead of receiving a bean.
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess(domain: String) {
        val data = ResponseBean<String>()
        // 200 marks success for consumers.
        data.status = 200
        data.data = domain
        continuation.safeResume(data)
    }
}
