/*
 * Turns each upstream value into one query of the camera's record slices for a fixed year, month
 * and day, and emits the callback's raw string.
 */
package com.solleza.comfyer.vm.device

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class QueryRecordTimeSliceByDayQueryCollector(
    private val collector: FlowCollector<String?>,
    private val viewModel: MessageVideoViewModel,
    private val year: Int,
    private val month: Int,
    private val day: Int
) : FlowCollector<Any?> {
    /**
     * Each upstream value triggers one camera query; the upstream value itself is ignored.
     */
    override suspend fun emit(it: Any?) {
        // Suspends until the camera reports the record slices of the day
        collector.emit(
            suspendCancellableCoroutine { continuation ->
                val cameraP2P = viewModel.mAppService?.cameraP2P
                // With no service or camera, the wait ends at once and null is emitted instead of
                // slices.
                if (cameraP2P == null) continuation.resume(null)
                else cameraP2P.queryRecordTimeSliceByDay(
                    year, month, day,
                    TimeSliceStringCallback(continuation)
                )
            }
        )
    }

}
