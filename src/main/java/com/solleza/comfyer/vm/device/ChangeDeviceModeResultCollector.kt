/*
 * Stores every received response in the view model's device mode result, which
 * ChangeDeviceModeErrorHandler overwrites with status -1.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class ChangeDeviceModeResultCollector(private val viewModel: DeviceLivePanelViewModel) :
    FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        viewModel.changeLivePanelDeviceModeResult.value = value
    }
}
