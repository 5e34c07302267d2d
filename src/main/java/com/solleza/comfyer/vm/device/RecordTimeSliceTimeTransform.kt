package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [flow] and emits the time piece that contains [time].
 */
suspend fun FlowCollector<ResponseBean<TimePieceBean>>.collectRecordTimeSlice(
    flow: Flow<String>,
    time: Int
) {
    // Upstream strings are parsed as record info JSON; one response is emitted per string.
    flow.collect(RecordTimeSliceCollector<Any>(this, time))
}
