/*
 * Turns the date-based playback query callback into a suspended coroutine result, reports failure
 * through view model LiveData, and reports success only by resuming the caller.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import com.calverex.smart.camera.ipccamerasdk.bean.MonthDays

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

/** 按日期查询回放回调：成功即返回原始 data 字符串（为 null 时返回空串）。 */
class QueryPlaybackByDateCallback(
    private val continuation: CancellableContinuation<String>,
    private val viewModel: CameraPlaybackViewModel
) : OperationDelegateCallBack {
    /**
     * A failure posts status -1 to queryPlaybackByDateResult and resumes with an exception whose
     * code is the errorCode as a string.
     */
    override fun onFailure(sessionId: Int, requestId: Int, errorCode: Int) {
        viewModel.queryPlaybackByDateResult.postValue(ResponseBean<Pair<String, MonthDays>>().apply { status = -1 })
        continuation.resumeWithException(TuyaErrorException(errorCode.toString(), ""))
    }

    /**
     * A success leaves LiveData untouched, so only the resumed caller sees the data.
     */
    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
        continuation.safeResume(data ?: "")
    }
}
