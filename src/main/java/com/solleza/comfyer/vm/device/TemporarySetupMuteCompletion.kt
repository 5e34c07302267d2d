package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * [DeviceLivePanelViewModel.temporarySetupMute] `.onStart`.
 */
internal suspend fun DeviceLivePanelViewModel.temporarySetupMuteCompletion(
    collector: FlowCollector<ResponseBean<Int>>,
) {
}
