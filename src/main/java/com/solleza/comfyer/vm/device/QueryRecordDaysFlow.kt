/*
 * Runs a record-days query for year and month on each value of apServiceFlow, emitting every
 * resulting string to this receiver in order.
 */
package com.solleza.comfyer.vm.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.queryRecordDays(
    apServiceFlow: Flow<Any>,
    viewModel: CameraPlaybackViewModel,
    year: Int,
    month: Int
) {
    val collector = QueryRecordDaysCollector(
        collector = this,
        viewModel = viewModel,
        year = year,
        month = month
    )

    apServiceFlow.collect(collector)
}
