package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.user.api.IQurryDomainCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/** Callback for domain query; on success resumes with status 200, on error with a TuyaErrorException. */
internal class HelpCenterDomainCallback(
    private val continuation: CancellableContinuation<ResponseBean<String>>,
) : IQurryDomainCallback {
    /**
     * The code and message are discarded, so callers cannot tell error causes apart.
     */
    override fun onError(code: String?, message: String?) {
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    /**
     * Uses safeResume rather than resume so a continuation that is already resumed or cancelled is
     * handled by that helper instead of a plain resume.
     */
    override fun onSuccess(domain: String) {
        val result = ResponseBean<String>()
        result.status = 200
        result.data = domain
        continuation.safeResume(result)
    }
}
