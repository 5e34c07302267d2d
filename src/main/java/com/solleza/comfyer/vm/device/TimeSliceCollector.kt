package com.solleza.comfyer.vm.device

import com.calverex.smart.camera.ipccamerasdk.bean.MonthDays
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Collector that fetches timeline slices for a specific day.
 * قام هذا الجامع بجلب شرائح الجدول الزمني ليوم محدد.
 */
class TimeSliceCollector(
    private val collector: FlowCollector<Pair<Int, String>>,
    private val viewModel: CameraPlaybackViewModel,
    private val year: Int,
    private val month: Int,
    private val day: Int
) : FlowCollector<MonthDays> {

    /**
     * The incoming MonthDays is ignored; only the fixed year, month and day are queried.
     */
    override suspend fun emit(value: MonthDays) {
        // If the service or camera is null, no query is sent and nothing is emitted for this value.
        val camera = viewModel.mAppService?.cameraP2P ?: return
        val result = suspendCancellableCoroutine<Pair<Int, String>> { cont ->
            camera.queryRecordTimeSliceByDay(
                year,
                month,
                day,
                TimeSliceCallback(viewModel, cont, day)
            )
        }
        collector.emit(result)
    }
}
