/*
 * For every upstream value, this queries the camera's recorded time slices for one day and
 * forwards the resulting string downstream.
 */
package com.solleza.comfyer.vm.user

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class RecordTimeSliceQueryCollector<T>(
    private val collector: FlowCollector<String>,
    private val model: MessageCenterViewModel,
    private val year: Int,
    private val month: Int,
    private val day: Int
) : FlowCollector<T> {

    /**
     * The value itself is unused, and emit suspends until RecordTimeSliceQueryCallback resumes
     * with the slice data.
     */
    override suspend fun emit(value: T) {
        val sliceData = suspendCancellableCoroutine<String> { cont ->
            model.mAppService?.cameraP2P?.queryRecordTimeSliceByDay(
                year, month, day,
                RecordTimeSliceQueryCallback(cont)
            )
        }
        return collector.emit(sliceData)
    }
}
