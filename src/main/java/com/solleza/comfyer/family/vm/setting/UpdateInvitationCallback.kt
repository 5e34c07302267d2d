/*
 * Adapts the SDK result callback for one invitation update to a suspended coroutine. Failures
 * resume it with a TuyaErrorException, and success resumes it with a status 200 response.
 */
package com.solleza.comfyer.family.vm.setting

import com.google.gson.Gson
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserMemberBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class UpdateInvitationCallback(
    private val continuation: CancellableContinuation<ResponseBean<String>>,
    private val userMemberBean: UserMemberBean
) : IResultCallback {
    override fun onError(code: String, error: String) {
        LogUtils.e("upDateInvitatio->code=${code},error->${error}")
        // resumeWithException makes the awaiting call throw, carrying the code and error text for
        // handlers that read TuyaErrorException.
        continuation.resumeWithException(TuyaErrorException(code, error))
    }

    override fun onSuccess() {
        LogUtils.e("upDateInvitatio->onSuccess=${Gson().toJson(userMemberBean)}")
        // userMemberBean is only logged here; the response carries no data besides the status.
        safeResume(continuation, ResponseBean<String>().apply { status = 200 })
    }

}
