/*
 * Hides the loading dialog that carries the record time-slice query flag.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

fun dismissQueryRecordLoading(model: MessageVideoViewModel) {
    model.loadingChange.dismissDialog.postValue(LoadingChangeBean().also {
        it.flag = "queryRecordTimeSliceByDay"
    })
}
