/*
 * Parses each raw string from rawDataFlow into MonthDays through a MonthDaysCollector that emits
 * back to this receiver.
 */
package com.solleza.comfyer.vm.device

import com.calverex.smart.camera.ipccamerasdk.bean.MonthDays
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<MonthDays>.parseMonthDays(
    rawDataFlow: Flow<String>,
    month: Int,
    year: Int,
    viewModel: CameraPlaybackViewModel
) {
    val collector = MonthDaysCollector(
        collector = this,
        month = month,
        year = year,
        viewModel = viewModel
    )

    // A NoDataException from a month with no data days stops collection here.
    rawDataFlow.collect(collector)
}
