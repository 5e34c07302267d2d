/*
 * Shows the record-switch loading dialog through loadingChange.showDialog, with the same flag the
 * dismiss call uses.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

/** 显示直播录像开关加载弹窗 */
internal fun DeviceLivePanelViewModel.showRecordSwitchLoading() {
    // Unlike the dismiss, this sets the value directly rather than posting it.
    loadingChange.showDialog.value = LoadingChangeBean().apply {
        flag = "changeLivePanelRecordSwitch"
    }
}
