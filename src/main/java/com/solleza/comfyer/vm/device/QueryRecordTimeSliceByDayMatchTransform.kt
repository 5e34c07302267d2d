/*
 * Holds the upstream flow and the requested time until invoke collects the flow, using one
 * QueryRecordTimeSliceByDayMatchCollector for the whole collection.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QueryRecordTimeSliceByDayMatchTransform(
    private val thisTransform: Flow<Any?>,
    private val time: Int
) {
    /**
     * Emits one ResponseBean per upstream value, matching time against the parsed slices.
     */
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<TimePieceBean>>) {
        // Returns when the upstream completes; each value is matched before the next.
        this.thisTransform.collect(
            QueryRecordTimeSliceByDayMatchCollector(collector, time)
        )
    }
}
