/*
 * Turns the SDK's Boolean callback for removing one do-not-disturb period into a suspended
 * coroutine. A success resumes with status 200 and the SDK's Boolean as data. A failure resumes by
 * throwing the code and message.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IThingDataCallback
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the removal of a do-not-disturb period with status 200, or with the cloud's error.
 */
internal class RemoveDndWithTimerIdCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : IThingDataCallback<Boolean> {
    override fun onSuccess(result: Boolean?) {
        // The status is 200 whatever the Boolean holds, so a false or null answer still reads as
        // success.
        continuation.safeResume(ResponseBean(status = 200, data = result))
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        continuation.resumeWithException(TuyaErrorException(errorCode, errorMessage))
    }
}
