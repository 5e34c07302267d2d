/*
 * Adapts an OperationDelegateCallBack to a suspended coroutine that waits for a mute value. On
 * failure it resumes the continuation with a TuyaErrorException whose code is the error number as
 * a string. On success it parses the returned text as an integer and resumes with a status-200
 * bean holding it.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class TemporarySetupMuteCallback(
    private val continuation: CancellableContinuation<ResponseBean<Int?>>
) : OperationDelegateCallBack {
    override fun onFailure(sessionId: Int, requestId: Int, errorCode: Int) {
        continuation.resumeWithException(
            TuyaErrorException(
                errorCode.toString(), ""
            )
        )
    }

    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
        var mute = 0
        try {
            // For example, "1" becomes 1, while a null value or text such as "on" leaves mute at
            // 0.
            mute = data?.toInt() ?: 0
        } catch (e: Exception) {
            // 非数字时按 0 处理
        }
        continuation.safeResume(ResponseBean<Int?>().also {
            it.status = 200
            it.data = mute
        })
    }

}
