/*
 * Bridges the domain-query callback to a suspended coroutine. On success it resumes with a
 * ResponseBean of status 200 that carries the domain. On any error it resumes the continuation
 * with a TuyaErrorException that holds none of the callback's code or message.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.user.api.IQurryDomainCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class OpenHelpCenterDomainCallback(
    private val cont: CancellableContinuation<ResponseBean<String>>
) : IQurryDomainCallback {
    override fun onError(code: String?, error: String?) {
        cont.resumeWithException(TuyaErrorException("", ""))
    }

    override fun onSuccess(domain: String) {
        val bean = ResponseBean<String>()
        bean.status = 200
        bean.data = domain
        safeResume(cont, bean)
    }
}
