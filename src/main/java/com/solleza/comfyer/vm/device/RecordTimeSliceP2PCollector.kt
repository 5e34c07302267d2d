/*
 * Turns each Unit signal into one camera query for the stored date and passes the JSON reply
 * downstream as a String.
 */
package com.solleza.comfyer.vm.device

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class RecordTimeSliceP2PCollector(
    private val collector: FlowCollector<String>,
    private val model: DeviceLivePanelViewModel,
    private val year: Int,
    private val month: Int,
    private val day: Int,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // Suspends until the camera callback delivers the day's record slices as JSON
        val result = suspendCancellableCoroutine<String> {
            // If mAppService or the camera P2P object is null, no callback is registered, so the
            // coroutine stays suspended until it is cancelled.
            model.mAppService?.getCameraP2P()?.queryRecordTimeSliceByDay(
                year,
                month,
                day,
                RecordTimeSliceCallback(it)
            )
        }
        collector.emit(result)
    }

}
