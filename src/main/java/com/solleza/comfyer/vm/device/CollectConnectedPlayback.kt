/*
 * Runs one connect attempt for every Int the flow emits, passing each result to downstream.
 */
package com.solleza.comfyer.vm.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集 flow：对每个输入值执行连接逻辑（见 [ConnectingCollector]），并把结果发射到 downstream。
 */
suspend fun collectConnectedPlayback(
    flow: Flow<Int>,
    downstream: FlowCollector<Any>,
    viewModel: CameraPlaybackViewModel,
    devId: String
) {
    // Each value's connect attempt finishes before the next value is collected.
    flow.collect(ConnectingCollector(downstream, viewModel, devId))
}
