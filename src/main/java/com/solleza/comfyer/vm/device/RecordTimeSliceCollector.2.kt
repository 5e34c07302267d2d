/*
 * Passes every time-slice response, whether it succeeded or failed, straight into the view model's
 * by-day result.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * 用于接收影片时间片段的返回值
 */
class RecordTimeSliceCollector constructor(val model: MessageVideoViewModel) : FlowCollector<ResponseBean<TimePieceBean>> {
    override suspend fun emit(value: ResponseBean<TimePieceBean>) {
        model.queryRecordTimeSliceByDayResult.value = value
    }
}
