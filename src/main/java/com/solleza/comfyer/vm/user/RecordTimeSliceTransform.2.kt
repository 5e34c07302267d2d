/*
 * Turns each item of the source flow into one record time-slice string for the given day, by
 * collecting it through a RecordTimeSliceQueryCollector.
 */
package com.solleza.comfyer.vm.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecordTimeSliceTransform(
    private val flow: Flow<Any>,
    private val model: MessageCenterViewModel,
    private val year: Int,
    private val month: Int,
    private val day: Int
) {
    suspend operator fun invoke(collector: FlowCollector<String>) {
        flow.collect(
            RecordTimeSliceQueryCollector(
                collector, model,
                year, month, day
            )
        )
    }
}
