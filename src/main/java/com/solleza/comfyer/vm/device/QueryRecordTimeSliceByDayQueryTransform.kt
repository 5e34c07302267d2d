/*
 * Holds the upstream flow and the date until invoke collects the flow into a
 * QueryRecordTimeSliceByDayQueryCollector for that year, month and day.
 */
package com.solleza.comfyer.vm.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QueryRecordTimeSliceByDayQueryTransform(
    private val thisTransform: Flow<Any?>,
    private val viewModel: MessageVideoViewModel,
    private val year: Int,
    private val month: Int,
    private val day: Int
) {
    /**
     * For each upstream value, asks the camera for that day's slices and emits the raw result.
     */
    suspend operator fun invoke(collector: FlowCollector<String?>) {
        // Each camera query finishes and emits before the next upstream value is taken.
        this.thisTransform.collect(
            QueryRecordTimeSliceByDayQueryCollector(collector, viewModel, year, month, day)
        )
    }
}
