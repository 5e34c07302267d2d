/*
 * Sets a show-loading event flagged "queryRecordTimeSliceByDay" directly on the view model's
 * loading state.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

private fun queryRecordTimeSliceByDayShowLoading(
    model: CameraPlaybackViewModel
) {
    model.loadingChange.showDialog.value = LoadingChangeBean().also {
        it.flag = "queryRecordTimeSliceByDay"
    }
}
