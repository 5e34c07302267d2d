/*
 * Used as a flow transform: invoking it collects the upstream flow with a
 * QueryPlaybackDayCollector given the downstream (Int, String) collector, the view model and the
 * requested date parts.
 */
package com.solleza.comfyer.vm.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 按日查询回放的 transform：将上游数据交给 [QueryPlaybackDayCollector] 处理。
 */
class QueryPlaybackDayTransform(
    private val flow: Flow<Any?>,
    private val model: CameraPlaybackViewModel,
    private val year: Int,
    private val month: Int,
    private val day: Int,
) {
    suspend operator fun invoke(collector: FlowCollector<Pair<Int, String>>) {
        flow.collect(QueryPlaybackDayCollector(collector, model, year, month, day))
    }
}
