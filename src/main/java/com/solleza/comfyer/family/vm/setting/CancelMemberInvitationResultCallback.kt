/*
 * Bridges the SDK's result callback to a suspended coroutine. Success resumes it with a status-200
 * response that carries no data. An error resumes it with a TuyaErrorException holding the code
 * and message, which the flow's catch step then handles.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class CancelMemberInvitationResultCallback(private val continuation: CancellableContinuation<ResponseBean<String>>) :
    IResultCallback {
    override fun onError(code: String?, error: String?) {
        continuation.resumeWithException(TuyaErrorException(code, error))
    }

    override fun onSuccess() {
        val responseBean = ResponseBean<String>()
        responseBean.status = 200
        continuation.safeResume(responseBean)
    }
}
