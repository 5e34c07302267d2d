/*
 * Wraps a source flow so that every item it emits passes through RecordTimeSliceConnector for the
 * given device before reaching the collector.
 */
package com.solleza.comfyer.vm.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * @description:    查询时间片段
 */
class RecordTimeSliceTransform(
    private val flow: Flow<Any?>,
    private val viewModel: MessageCenterViewModel,
    private val devID: String
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>
    ) {
        // Suspends until the source flow finishes. Each item waits for its connect attempt before
        // the next one is collected.
        flow.collect(
            RecordTimeSliceConnector(
                collector = collector,
                viewModel = viewModel,
                devID = devID
            )
        )
    }
}
