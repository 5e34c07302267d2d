/*
 * Used as a flow transform: invoking it collects the upstream flow with a PlaybackRecordCollector,
 * so the downstream Int collector gets 0 per day with records.
 */
package com.solleza.comfyer.vm.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 按年月处理录像数据的 transform：将上游数据交给 [PlaybackRecordCollector] 处理。
 */
class QueryPlaybackMonthTransform(
    private val flow: Flow<Any?>,
    private val month: Int,
    private val year: Int,
    private val model: CameraPlaybackViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Int>) {
        flow.collect(PlaybackRecordCollector(collector, month, year, model))
    }
}
