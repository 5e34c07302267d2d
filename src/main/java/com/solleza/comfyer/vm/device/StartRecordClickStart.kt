/*
 * Start step for recording: sets isStartRecording on the view model, then posts a loading dialog
 * request whose flag is startRecord.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.LoadingChangeBean

//录像开始 -> 显示等待弹窗
internal fun startRecordClickStart(viewModel: DeviceLivePanelViewModel) {
    LogUtils.e("=============================================startRecordClick==========================================")
    viewModel.isStartRecording = true
    viewModel.loadingChange.showDialog.value = LoadingChangeBean().apply {
        flag = "startRecord"
    }
}
