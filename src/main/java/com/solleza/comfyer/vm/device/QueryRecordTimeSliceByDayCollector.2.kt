/*
 * Receives each time-slice response for a day and stores it unchanged in the view model's
 * queryRecordTimeSliceByDayResult, replacing any earlier value on every emit.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean
import kotlinx.coroutines.flow.FlowCollector

class QueryRecordTimeSliceByDayCollector(private val viewModel: DeviceLiveMessageListViewModel) :
    FlowCollector<ResponseBean<TimePieceBean>> {
    override suspend fun emit(value: ResponseBean<TimePieceBean>) {
        viewModel.queryRecordTimeSliceByDayResult.value = value
    }

}
