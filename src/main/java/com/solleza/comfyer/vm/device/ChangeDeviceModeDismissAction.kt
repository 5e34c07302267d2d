/*
 * Closes the loading dialog for the mode change once the request finishes, whatever the outcome;
 * the collector and the throwable are ignored.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class ChangeDeviceModeDismissAction(
    private val model: PumpDeviceControlViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseBean<Any>>,
        e: Throwable
    ) {
        // The flag must equal the one set by ChangeDeviceModeStartAction so that the same dialog
        // is dismissed.
        model.loadingChange.dismissDialog.postValue(
            LoadingChangeBean().apply {
                flag = "changePumpDeviceMode"
            }
        )
    }
}
