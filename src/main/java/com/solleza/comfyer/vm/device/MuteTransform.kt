package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Transform for manualSetupMute: may update DB and forward ResponseBean<Int> to the collector. */
internal suspend fun FlowCollector<ResponseBean<Int>>.muteTransform(
    flow: Flow<ResponseBean<Int>>,
    viewModel: DeviceLivePanelViewModel,
    devId: String,
    isMute: Int,
) {
    // Each upstream item passes through MuteTransformCollector, which may write the DB before
    // re-emitting to this collector.
    flow.collect(MuteTransformCollector(this, viewModel, devId, isMute))
}
