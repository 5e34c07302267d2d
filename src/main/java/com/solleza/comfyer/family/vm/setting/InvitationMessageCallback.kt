/*
 * Connects the SDK data callback to a waiting coroutine: success wraps the bean in a ResponseBean
 * with status 200, and failure resumes with a TuyaErrorException that carries the SDK code and
 * message.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.sdk.home.bean.InviteMessageBean
import com.calverex.smart.sdk.api.IThingDataCallback

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

class InvitationMessageCallback(
    private val continuation: CancellableContinuation<ResponseBean<InviteMessageBean>>
) : IThingDataCallback<InviteMessageBean> {
    override fun onError(errorCode: String?, errorMessage: String?) {
        // The awaiting coroutine gets this exception thrown at its suspension point.
        continuation.resumeWithException(TuyaErrorException(errorCode, errorMessage))
    }

    override fun onSuccess(bean: InviteMessageBean?) {
        continuation.safeResume(ResponseBean<InviteMessageBean>().apply {
            status = 200
            // A null bean is stored as it is, so callers can see status 200 with null data.
            data = bean
        })
    }
}
