/*
 * Turns the SDK's room-removal callback into a coroutine result: an error resumes the waiting
 * continuation with an exception, and a success resumes it with a response carrying the removed
 * room.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserRoomBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class RemoveRoomResultCallback(
    private val continuation: CancellableContinuation<ResponseBean<UserRoomBean>>,
    private val userRoomBean: UserRoomBean,
) : IResultCallback {
    override fun onError(code: String?, error: String?) {
        // The SDK's code and message are wrapped unchanged, so callers can read both from the
        // TuyaErrorException.
        continuation.resumeWithException(
            TuyaErrorException(code, error)
        )
    }

    override fun onSuccess() {
        continuation.safeResume(ResponseBean<UserRoomBean>().apply {
            // Status 200 marks success, and the data is the bean passed in because onSuccess
            // receives nothing from the SDK.
            this.status = 200
            data = userRoomBean
        })
    }
}
