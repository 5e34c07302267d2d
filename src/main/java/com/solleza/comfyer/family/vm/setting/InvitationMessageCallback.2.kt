package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.sdk.home.bean.InviteMessageBean
import com.calverex.smart.sdk.api.IThingDataCallback
import kotlinx.coroutines.CancellableContinuation

private class InvitationMessageCallback(
    private val continuation: CancellableContinuation<ResponseBean<InviteMessageBean>>
) : IThingDataCallback<InviteMessageBean> {
    override fun onSuccess(result: InviteMessageBean?) {
        continuation.safeResume(
            ResponseBean<InviteMessageBean>().apply {
                // Success is marked with status 200 even when result is null.
                status = 200
                data = result
            }
        )
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        // Failures resume with an exception, so the suspended caller throws instead of receiving a
        // ResponseBean.
        continuation.resumeWith(Result.failure(TuyaErrorException(errorCode, errorMessage)))
    }
}
