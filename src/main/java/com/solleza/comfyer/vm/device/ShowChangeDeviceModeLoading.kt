/*
 * Shows the loading dialog tagged changeLivePanelDeviceMode, the flag
 * DismissChangeDeviceModeLoading uses to close it.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

class ShowChangeDeviceModeLoading(private val viewModel: DeviceLivePanelViewModel) {
    fun show() {
        viewModel.loadingChange.showDialog.value = LoadingChangeBean().also {
            it.flag = "changeLivePanelDeviceMode"
        }
    }
}
