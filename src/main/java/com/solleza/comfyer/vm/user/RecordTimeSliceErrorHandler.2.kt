/*
 * Flow catch handler that ignores both the exception and the collector. Instead it sets the
 * model's queryRecordTimeSliceByDayResult to a new ResponseBean with status -1.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean
import kotlinx.coroutines.flow.FlowCollector

internal class RecordTimeSliceErrorHandler(
    private val model: MsgCenterListViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseBean<TimePieceBean>>,
        e: Throwable
    ) {
        model.queryRecordTimeSliceByDayResult.value = ResponseBean<TimePieceBean>().apply {
            status = -1
        }
    }
}
