/*
 * Posts a dismiss event for the record-switch loading dialog.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

/** 关闭直播录像开关加载弹窗 */
internal fun DeviceLivePanelViewModel.dismissRecordSwitchLoading() {
    // postValue can be called off the main thread; the flag is the same one
    // showRecordSwitchLoading sets.
    loadingChange.dismissDialog.postValue(
        LoadingChangeBean().apply { flag = "changeLivePanelRecordSwitch" },
    )
}
