/*
 * Handles a failed record time-slice query by writing a response with status -1 to the model's
 * result, ignoring both the collector and the throwable.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean
import kotlinx.coroutines.flow.FlowCollector

class RecordTimeSliceErrorHandler(private val model: DeviceLivePanelViewModel)  {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseBean<TimePieceBean>>,
        e: Throwable
    ): Unit {
        model.queryRecordTimeSliceByDayResult.value = ResponseBean<TimePieceBean>().apply {
            status = -1
        }
    }

}
