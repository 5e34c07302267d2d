package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * [DeviceLivePanelViewModel.temporarySetupMute] `.onCompletion`.
 */
internal suspend fun DeviceLivePanelViewModel.temporarySetupMuteFailure(
    collector: FlowCollector<ResponseBean<Int>>,
    throwable: Throwable,
) {
}
