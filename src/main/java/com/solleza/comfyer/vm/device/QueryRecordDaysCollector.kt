/*
 * Turns each upstream value into a callback-based record-days query for one month on the camera,
 * suspending until the callback answers, then emits the returned string downstream.
 */
package com.solleza.comfyer.vm.device

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Collector that queries playback record days.
 * يطلب هذا الجامع أيام تسجيل التشغيل.
 */
class QueryRecordDaysCollector(
    private val collector: FlowCollector<String>,
    private val viewModel: CameraPlaybackViewModel,
    private val year: Int,
    private val month: Int
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // The incoming value itself is unused; the coroutine stays suspended until
        // RecordDaysCallback resumes cont.
        val result = suspendCancellableCoroutine<String> { cont ->
            viewModel.mAppService!!.cameraP2P!!.queryRecordDaysByMonth(
                year,
                month,
                RecordDaysCallback(cont, viewModel)
            )
        }
        collector.emit(result)
    }
}
