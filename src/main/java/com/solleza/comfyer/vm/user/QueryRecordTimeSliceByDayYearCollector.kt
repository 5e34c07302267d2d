/*
 * For each upstream value, queries the camera P2P service for the record time slices of the year,
 * month and day fixed at construction, and emits the SDK's string result downstream. The upstream
 * value is not read. emit suspends until the callback resumes the continuation, so one query
 * finishes before the next value is handled.
 */
package com.solleza.comfyer.vm.user

import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class QueryRecordTimeSliceByDayYearCollector(
    val collector: FlowCollector<String>,
    val model: MsgCenterListViewModel,
    val year: Int,
    val month: Int,
    val day: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Suspends until the SDK calls back; if cameraP2P is null no query is sent and an empty
        // result is emitted.
        val response = suspendCancellableCoroutine<String> { continuation ->
            model.mAppService?.cameraP2P?.queryRecordTimeSliceByDay(
                year,
                month,
                day,
                object : OperationDelegateCallBack {
                    override fun onSuccess(
                        sessionId: Int,
                        requestId: Int,
                        data: String?
                    ) {
                        continuation.resume(data ?: "")
                    }

                    override fun onFailure(
                        sessionId: Int,
                        requestId: Int,
                        errCode: Int
                    ) {
                        // errCode is dropped, so a failed query yields the same empty string as
                        // null data or a missing cameraP2P.
                        continuation.resume("")
                    }
                }) ?: continuation.resume("")
        }
        collector.emit(response)
    }
}
