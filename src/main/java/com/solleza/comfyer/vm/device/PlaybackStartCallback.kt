/*
 * Bridges the SDK's start-playback callback to a suspended coroutine that waits on the given
 * continuation: failure resumes it with an exception, and success resumes it with a status-200
 * response.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class PlaybackStartCallback(
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : OperationDelegateCallBack {

    /**
     * 操作失败的处理逻辑。
     */
    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        LogUtils.e("OperationDelegateCallBack-2->onFailure->errCode=$errCode")
        // The exception is built from empty strings, so errCode reaches only the log.
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    /**
     * 操作成功后返回状态 200。
     */
    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
        LogUtils.e("OperationDelegateCallBack-1->onSuccess->data=$data")
        // The response carries only the status; the returned data is logged but not included.
        continuation.safeResume(ResponseBean(
            status = 200,
        ))
    }
}
