/*
 * On failure, posts a dismiss-dialog request tagged queryRecordTimeSliceByDay so the loading
 * dialog shown at start can close.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

fun DeviceLiveMessageListViewModel.queryRecordTimeSliceByDayOnError(e: Throwable){
    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
        flag = "queryRecordTimeSliceByDay"
    })
}
