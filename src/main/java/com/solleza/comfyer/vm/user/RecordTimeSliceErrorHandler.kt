/*
 * Handles a failed time-slice query by publishing a response that observers can recognise as an
 * error.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * @description:    查询时间片段异常
 */
class RecordTimeSliceErrorHandler(private val viewModel: MessageCenterViewModel) {

    operator fun invoke(
        collector: FlowCollector<ResponseBean<TimePieceBean>>,
        throwable: Throwable
    ) {
        // Status -1 marks the failure. The throwable and collector are not used, so no error
        // detail reaches observers.
        viewModel.queryRecordTimeSliceByDayResult.value = ResponseBean<TimePieceBean>().apply {
            status = -1
        }
    }
}
