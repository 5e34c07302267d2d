/*
 * Adds a suspending extension that collects a flow of local-file responses through a wrapper built
 * from a downstream collector and the playback view model.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun Flow<ResponseBean<LocalFileBean>>.collectSnapshotFlow(
    collector: FlowCollector<ResponseBean<LocalFileBean>>,
    viewModel: CameraPlaybackViewModel,
) {
    // Suspends until this flow completes or throws, and passes each emitted response to the
    // wrapper rather than straight to collector.
    collect(CameraPlaybackViewModelSnapshotCollector(collector, viewModel))
}
