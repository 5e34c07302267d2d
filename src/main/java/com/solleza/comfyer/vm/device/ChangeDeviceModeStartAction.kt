/*
 * Shows the loading dialog when the mode change starts. It tags the dialog with the flag
 * "changePumpDeviceMode" so the dismiss action can close it; the collector is unused.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class ChangeDeviceModeStartAction(
    private val model: PumpDeviceControlViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseBean<Any>>,
    ) {
        model.loadingChange.showDialog.value = LoadingChangeBean().apply {
            flag = "changePumpDeviceMode"
        }
    }
}
