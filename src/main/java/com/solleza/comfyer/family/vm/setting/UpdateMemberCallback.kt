/*
 * Turns the SDK's result callback into a continuation resume: a status 200 ResponseBean on
 * success, or a TuyaErrorException built from the SDK's code and message on error.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class UpdateMemberCallback(private val cancellableContinuation: CancellableContinuation<ResponseBean<Any>>):IResultCallback {
    override fun onError(code: String, error: String) {
       LogUtils.e("updateMember onError->code=${code},error=${error}")
        // Throws at the suspension point, where a downstream catch can map it.
        cancellableContinuation.resumeWithException(TuyaErrorException(code,error))
    }

    override fun onSuccess() = cancellableContinuation.safeResume(
        ResponseBean<Any>().apply {
            status = 200
        }
    )

}
