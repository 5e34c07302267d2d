/*
 * Acts as a terminal collector that stores each playback start result in startPlayBackResult, so
 * observers see the latest one.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class StartPlayBackResultCollector(
    private val viewModel: CameraPlaybackViewModel
) : FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        viewModel.startPlayBackResult.value = value
    }
}
