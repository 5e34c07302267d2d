/*
 * Starts the stop-record busy state by setting isStopRecording and showing a loading dialog
 * flagged "stopRecord", which dismissStopRecordDialog later hides by that flag.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.LoadingChangeBean

internal fun DeviceLivePanelViewModel.showStopRecordDialog() {
    LogUtils.e("=============================================stopRecordClick==========================================")
    isStopRecording = true
    loadingChange.showDialog.value = LoadingChangeBean().also { it.flag = "stopRecord" }
}
