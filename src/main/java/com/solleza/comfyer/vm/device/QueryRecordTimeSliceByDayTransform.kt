/*
 * Runs each upstream Unit through QueryRecordTimeSliceByDayP2pCollector, so every emission starts
 * a connection check whose result reaches collector.
 */
package com.solleza.comfyer.vm.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun Flow<Unit>.queryRecordTimeSliceByDayTransform(collector: FlowCollector<Any>, viewModel: DeviceLiveMessageListViewModel,devID:String){
    collect(QueryRecordTimeSliceByDayP2pCollector(collector,viewModel,devID))
}
