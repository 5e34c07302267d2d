/*
 * Copies each emitted ResponseBean into the view model's changeMotionTrackingResult, so tracking
 * results reach its observers in the order they arrive.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

private class MotionTrackingCollector(
    private val viewModel: DeviceLivePanelViewModel
) : FlowCollector<ResponseBean<Any>> {

    override suspend fun emit(value: ResponseBean<Any>) {
        viewModel.changeMotionTrackingResult.value = value
    }
}
