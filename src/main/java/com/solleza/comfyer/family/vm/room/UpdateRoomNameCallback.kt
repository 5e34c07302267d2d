/*
 * Bridges the SDK's rename result callback into a suspended coroutine. An error resumes it with an
 * exception, and success resumes it with a response holding status 200 and the requested name.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * 修改房间名称的 IResultCallback,原 RoomSettingViewModel.updateRoomName 内的局部 object。
 */
internal class UpdateRoomNameCallback(
    private val continuation: CancellableContinuation<ResponseBean<String>>,
    private val name: String
) : IResultCallback {

    override fun onError(code: String?, error: String?) {
        // The failure is thrown at the suspension point, carrying the SDK's code and message.
        continuation.resumeWithException(TuyaErrorException(code, error))
    }

    override fun onSuccess() {
        continuation.safeResume(ResponseBean<String>().apply {
            status = 200
            data = this@UpdateRoomNameCallback.name
        })
    }

}
