/*
 * Collects the given upstream flow through QueryRecordTimeSliceByDayConnectCollector, so each
 * upstream value becomes a connection check for devId whose result reaches the downstream
 * collector.
 */
package com.solleza.comfyer.vm.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QueryRecordTimeSliceByDayTransform(
    val flow: Flow<Any?>,
    val model: MsgCenterListViewModel,
    val devId: String
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        flow.collect(QueryRecordTimeSliceByDayConnectCollector(collector, model, devId))
    }
}
