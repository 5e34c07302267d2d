/*
 * Forwards each collected response into the view model's volume adjustment result, replacing
 * whatever value it held before.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

private class ChangeVolumeAdjustmentCollector<T>(private val viewModel: DeviceLivePanelViewModel) :
    FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        viewModel.changeVolumeAdjustmentResult.value = value
    }
}
