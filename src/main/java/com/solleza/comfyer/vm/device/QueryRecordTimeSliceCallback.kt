/*
 * Turns the callback for one day's record time-slice query into a suspended coroutine result, and
 * tags the result with the day it was requested for.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.RecordInfoBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

/** 查询某日录像切片回调：成功即返回 Pair(day, data) 给调用方。 */
class QueryRecordTimeSliceCallback(
    private val viewModel: CameraPlaybackViewModel,
    private val continuation: CancellableContinuation<Pair<Int, String>>,
    private val day: Int
) : OperationDelegateCallBack {
    /**
     * A failure posts status -1 to queryRecordTimeSliceByDayResult and resumes with a
     * TuyaErrorException that has empty strings.
     */
    override fun onFailure(sessionId: Int, requestId: Int, errorCode: Int) {
        viewModel.queryRecordTimeSliceByDayResult.postValue(ResponseBean<Pair<String, RecordInfoBean>>().apply { status = -1 })
        continuation.resumeWithException(TuyaErrorException("", ""))
    }

    /**
     * For example, a callback built with day 5 returns Pair(5, data) on success, with the string
     * passed through unchanged.
     */
    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
        continuation.safeResume(day to data)
    }
}
