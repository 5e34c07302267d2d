package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * [DeviceLivePanelViewModel.temporarySetupMute] `.catch`.
 */
internal suspend fun DeviceLivePanelViewModel.temporarySetupMuteError(
    collector: FlowCollector<ResponseBean<Int>>,
    throwable: Throwable,
) {
}
