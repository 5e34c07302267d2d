/*
 * Shows a loading dialog when the day query starts, using the same flag the error handler later
 * dismisses.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

fun DeviceLiveMessageListViewModel.queryRecordTimeSliceByDayOnStart(){
    loadingChange.showDialog.value = LoadingChangeBean().apply {
        flag = "queryRecordTimeSliceByDay"
    }
}
