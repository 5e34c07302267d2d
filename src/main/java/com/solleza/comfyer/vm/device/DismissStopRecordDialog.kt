/*
 * Ends the stop-record busy state by clearing isStopRecording and hiding the dialog flagged
 * "stopRecord", the same flag showStopRecordDialog opens it with.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.LoadingChangeBean

internal fun DeviceLivePanelViewModel.dismissStopRecordDialog() {
    LogUtils.e(".............................................stopRecordClick..........................................")
    isStopRecording = false
    loadingChange.dismissDialog.value = LoadingChangeBean().also { it.flag = "stopRecord" }
}
