/*
 * Terminal collector that writes each time slice response into the model's result holder, so each
 * emission replaces the previous one.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean
import kotlinx.coroutines.flow.FlowCollector

internal class QueryRecordTimeSliceByDayResultCollector(val model: MsgCenterListViewModel) :
    FlowCollector<ResponseBean<TimePieceBean>> {
    override suspend fun emit(value: ResponseBean<TimePieceBean>) {
        model.queryRecordTimeSliceByDayResult.value = value
    }
}
