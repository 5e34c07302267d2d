/*
 * For each upstream value, suspends while the view model's camera message object runs the month's
 * motion-days query with the default time zone's id. It then forwards the ResponseBean built by
 * MotionDaysCallback to the wrapped collector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.TimeZone

class MotionDaysCollector(
    private val collector: FlowCollector<ResponseBean<List<String>>>,
    private val deviceId: String,
    private val year: Int,
    private val month: Int,
    private val viewModel: DeviceLiveMessageListViewModel,
) : FlowCollector<Int> {

    // The upstream value only triggers the query; its content is not used.
    override suspend fun emit(value: Int) {
        LogUtils.e("queryMotionDaysByMonth-> deviceID=${deviceId},year=${year},month=${month}")
        // The coroutine resumes only through MotionDaysCallback. An error there resumes with an
        // exception, which propagates out of emit and never reaches collector.
        val result = suspendCancellableCoroutine<ResponseBean<List<String>>> { continuation ->
            viewModel.mTyCameraMessage?.queryMotionDaysByMonth(
                deviceId,
                year,
                month,
                TimeZone.getDefault().id,
                MotionDaysCallback(continuation, year, month)
            )
        }

        collector.emit(result)
    }
}
