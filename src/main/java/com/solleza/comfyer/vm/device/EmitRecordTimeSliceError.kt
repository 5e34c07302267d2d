/*
 * Marks the record time-slice query as failed by setting a status -1 result.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean

fun emitRecordTimeSliceError(model: MessageVideoViewModel) {
    model.queryRecordTimeSliceByDayResult.value = ResponseBean<TimePieceBean>().also { it.status = -1 }
}
