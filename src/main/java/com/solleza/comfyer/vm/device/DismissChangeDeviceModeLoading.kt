/*
 * Asks the loading UI to dismiss the device mode dialog, tagged with the same flag
 * ShowChangeDeviceModeLoading uses.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

class DismissChangeDeviceModeLoading(private val viewModel: DeviceLivePanelViewModel) {
    fun dismiss() {
        viewModel.loadingChange.dismissDialog.postValue(
            LoadingChangeBean().apply {
                flag = "changeLivePanelDeviceMode"
            }
        )
    }
}
