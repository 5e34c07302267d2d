/*
 * Stores the upstream flow, view model and device id until invoke collects the flow into a
 * DeviceIdTransformCollector.
 */
package com.solleza.comfyer.vm.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QueryRecordTimeSliceByDayConnectTransform(
    private val thisTransform: Flow<Any?>,
    private val viewModel: MessageVideoViewModel,
    private val devID: String
) {
    /**
     * Every upstream value is handed to the connect step together with viewModel and devID.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // Returns only when the upstream completes; each value is handled before the next is
        // taken.
        this.thisTransform.collect(
            DeviceIdTransformCollector(collector, viewModel, devID)
        )
    }
}
