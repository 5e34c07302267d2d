/*
 * Turns the SDK's set-mute callback into the result of a suspended coroutine: failure resumes it
 * with an exception holding the error code as text, and success resumes it with status 200 and the
 * parsed mute value.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class SetMuteCallback(
    private val continuation: CancellableContinuation<ResponseBean<Int>>
) : OperationDelegateCallBack {

    /**
     * 操作失败的处理逻辑。
     */
    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        continuation.resumeWithException(TuyaErrorException("$errCode", ""))
    }

    /**
     * 将返回的静音状态解析为整数，无法解析时使用 0。
     */
    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
        // For example, "1" gives data 1, while null or "on" gives data 0.
        continuation.safeResume(ResponseBean(
            status = 200,
            data = data?.toIntOrNull() ?: 0
        ))
    }
}
