/*
 * Stores each incoming response as the model's record time-slice result, the same state the error
 * handler sets to status -1.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean
import kotlinx.coroutines.flow.FlowCollector

class RecordTimeSliceResultCollector(private val model: DeviceLivePanelViewModel) :
    FlowCollector<ResponseBean<TimePieceBean>> {
    override suspend fun emit(value: ResponseBean<TimePieceBean>) {
        model.queryRecordTimeSliceByDayResult.value = value
    }
}
