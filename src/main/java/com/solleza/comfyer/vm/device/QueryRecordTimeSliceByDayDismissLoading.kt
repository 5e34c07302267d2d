/*
 * Logs a timestamp and posts a dismiss event with the flag "queryRecordTimeSliceByDay", the same
 * flag the show-loading event uses.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.LoadingChangeBean

private fun queryRecordTimeSliceByDayDismissLoading(
    model: CameraPlaybackViewModel
) {
    LogUtils.e("itemClick111->${System.currentTimeMillis()}")
    model.loadingChange.dismissDialog.postValue(LoadingChangeBean().also {
        it.flag = "queryRecordTimeSliceByDay"
    })
}
