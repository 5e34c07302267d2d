/*
 * Copies each emitted ResponseBean into the view model's changeMotionDetectedResult, so the
 * results reach its observers in the order they arrive.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

private class MotionDetectedCollector(
    private val viewModel: DeviceLivePanelViewModel
) : FlowCollector<ResponseBean<Any>> {

    override suspend fun emit(value: ResponseBean<Any>) {
        viewModel.changeMotionDetectedResult.value = value
    }
}
