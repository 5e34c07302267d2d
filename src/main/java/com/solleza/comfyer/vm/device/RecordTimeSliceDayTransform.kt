/*
 * Collects the given flow through QueryRecordTimeSliceByDayYearCollector, passing this collector,
 * the view model and the year, month and day.
 */
package com.solleza.comfyer.vm.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 经过转换的一天
 */
suspend fun FlowCollector<String>.collectRecordTimeSliceByDay(
    flow: Flow<String>,
    model: DeviceLiveMessageListViewModel,
    year: Int,
    month: Int,
    day: Int
) {
    flow.collect(QueryRecordTimeSliceByDayYearCollector(this, model, year, month, day))
}
