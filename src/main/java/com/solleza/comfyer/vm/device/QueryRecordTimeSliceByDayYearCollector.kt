package com.solleza.comfyer.vm.device

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class QueryRecordTimeSliceByDayYearCollector(
    private val collector: FlowCollector<String>,
    private val viewModel: DeviceLiveMessageListViewModel,
    private val year:Int,
    private val month:Int,
    private val day:Int
): FlowCollector<Any>{
    override suspend fun emit(value: Any) {
        // If the service or cameraP2P is null, the query never starts and this never resumes.
        val result = suspendCancellableCoroutine<String> {
            viewModel.mAppService?.cameraP2P?.queryRecordTimeSliceByDay(
                year,
                month,
                day,
                TimeSliceStringCallback(it)
            )
        }
        collector.emit(result)
    }

}
