/*
 * Turns any query failure into a result with status -1 and no data; the throwable's details are
 * not kept.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.RecordInfoBean
import com.solleza.hw.data.bean.ResponseBean

private fun queryRecordTimeSliceByDayError(
    model: CameraPlaybackViewModel,
    it: Throwable,
) {
    model.queryRecordTimeSliceByDayResult.value = ResponseBean<Pair<String, RecordInfoBean>>().apply {
        this.status = -1
    }
}
