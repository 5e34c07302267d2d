package com.solleza.comfyer.vm.device

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class QueryRecordTimeSliceByDayYearCollector(
    private val collector: FlowCollector<String>,
    private val viewModel: DeviceLiveMessageListViewModel,
    private val year:Int,
    private val month:Int,
    private val day:Int
): FlowCollector<Any>{
    override suspend fun emit(value: Any) {
        // If the service or cameraP2P is null, no query is sent and an empty result is emitted.
        val result = suspendCancellableCoroutine<String> {
            viewModel.mAppService?.cameraP2P?.queryRecordTimeSliceByDay(
                year,
                month,
                day,
                TimeSliceStringCallback(it)
            ) ?: it.resume("")
        }
        collector.emit(result)
    }

}
