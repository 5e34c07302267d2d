/*
 * Serves as a terminal collector that writes each emitted download response into the view model's
 * start-download result, so the latest value replaces any earlier one.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class PlayBackDownloadResultCollector(
    private val viewModel: MessageVideoViewModel
) : FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        viewModel.startPlayBackDownloadResult.value = value
    }
}
