/*
 * Copies each Long from a flow into mLiveStatus, so the last value wins.
 */
package com.solleza.comfyer.vm.device

import kotlinx.coroutines.flow.FlowCollector

class LiveStatusCollector(
    private val viewModel: CameraPlaybackViewModel
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        viewModel.mLiveStatus.value = value
    }
}
