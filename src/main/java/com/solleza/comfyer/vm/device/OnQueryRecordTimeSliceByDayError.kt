/*
 * Publishes a failed ResponseBean with status -1 to queryRecordTimeSliceByDayResult.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean

internal fun DeviceLiveMessageListViewModel.onQueryRecordTimeSliceByDayError() {
    queryRecordTimeSliceByDayResult.value = ResponseBean<TimePieceBean>().apply {
        // Only the status is set.
        status = -1
    }
}
