/*
 * Reports a failed device mode change by writing a status -1 ResponseBean into the view model
 * result that ChangeDeviceModeResultCollector also fills.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class ChangeDeviceModeErrorHandler(private val viewModel: DeviceLivePanelViewModel) {
    fun handle(collector: FlowCollector<ResponseBean<Any>>, e: Throwable) {
        viewModel.changeLivePanelDeviceModeResult.value =
            ResponseBean<Any>().apply {
                status = -1
            }
    }
}
