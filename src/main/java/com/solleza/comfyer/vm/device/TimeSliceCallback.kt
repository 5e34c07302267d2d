/*
 * Resumes a suspended time-slice query with the day it was asked for and the raw JSON, so the
 * caller can tell answers for different days apart.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.RecordInfoBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/**
 * Result of a day's time-slice query: the day with the slices' JSON; a failure is posted to the
 * playback's time-slice result.
 */
class TimeSliceCallback(
    private val viewModel: CameraPlaybackViewModel,
    private val continuation: CancellableContinuation<Pair<Int, String>>,
    private val day: Int
) : OperationDelegateCallBack {
    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
        // A null answer becomes an empty string, so the pair never holds null.
        continuation.safeResume(Pair(day, data ?: ""))
    }

    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        // Observers get status -1 through postValue, and the awaiting coroutine also fails with
        // the error code.
        viewModel.queryRecordTimeSliceByDayResult.postValue(ResponseBean<Pair<String, RecordInfoBean>>().apply { status = -1 })
        continuation.resumeWithException(TuyaErrorException(errCode.toString(), ""))
    }
}
