/*
 * Receives each result of the per-day recording time-slice query and publishes it through the view
 * model's queryRecordTimeSliceByDayResult, where observers pick it up.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * @description:    查询时间片段结果回调
 */
class RecordTimeSliceCollector(private val  viewModel: MessageCenterViewModel)  : FlowCollector<ResponseBean<TimePieceBean>> {
    override suspend fun emit(value: ResponseBean<TimePieceBean>) {
        viewModel.queryRecordTimeSliceByDayResult.value = value
    }
}
