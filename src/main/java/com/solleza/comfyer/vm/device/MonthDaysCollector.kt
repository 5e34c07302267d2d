package com.solleza.comfyer.vm.device

import com.google.gson.Gson
import com.solleza.hw.core.error.NoDataException
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.ipccamerasdk.bean.MonthDays
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that parses monthly days and checks for data.
 * قام هذا الجامع بتحليل الأيام الشهرية وفحص البيانات.
 */
class MonthDaysCollector(
    private val collector: FlowCollector<MonthDays>,
    private val month: Int,
    private val year: Int,
    private val viewModel: CameraPlaybackViewModel
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        var monthDays: MonthDays

        // Unparseable JSON does not fail the flow; it falls through to an empty MonthDays, which
        // then raises NoDataException below.
        try {
            // Parse JSON
            monthDays = Gson().fromJson(value, MonthDaysType().type)
        } catch (e: Exception) {
            // Fallback to empty object
            monthDays = MonthDays()
        }

        // Post result to LiveData
        val date = if (month > 9) "$year$month" else "${year}0$month"
        // The result is posted before the empty check, so observers always see it, even when the
        // flow then fails. The date pads the month to two digits, e.g. 2024 and 3 give "202403".
        viewModel.queryPlaybackByDateResult.postValue(
            ResponseBean<Pair<String, MonthDays>>().apply {
                status = 200
                data = date to monthDays
            }
        )

        // Throw NoDataException if no dataDays found
        if (monthDays.dataDays.isNullOrEmpty()) {
            // Stops the chain so no timeline query runs for a month without recorded days.
            throw NoDataException()
        }

        // Emit the result to the collector
        collector.emit(monthDays)
    }
}
