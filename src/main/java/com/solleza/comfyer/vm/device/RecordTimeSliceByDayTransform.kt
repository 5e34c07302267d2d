/*
 * Collects every time-piece response from the given flow through a RecordTimeSliceCollector, which
 * wraps this outer collector together with the time argument.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseBean<TimePieceBean>>.collectRecordTimeSlice(
    flow: Flow<ResponseBean<TimePieceBean>>,
    time: Int
) {
    flow.collect(RecordTimeSliceCollector(this, time))
}
