/*
 * Shows the loading dialog with the same flag that the dismiss function uses to close it.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

fun showQueryRecordLoading(model: MessageVideoViewModel) {
    model.loadingChange.showDialog.value = LoadingChangeBean().also {
        it.flag = "queryRecordTimeSliceByDay"
    }
}
