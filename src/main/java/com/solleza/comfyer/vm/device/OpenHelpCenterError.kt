/*
 * Converts a failure of the help center flow into a status -1 bean on openHelpCenterResult, so
 * observers get a result rather than an exception.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/** Handles openHelpCenterFlow failure: publishes error ResponseBean. */
internal suspend fun FlowCollector<ResponseBean<String>>.onOpenHelpCenterError(
    viewModel: DeviceLivePanelViewModel,
    e: Throwable,
) {
    val result = ResponseBean<String>()
    result.status = -1  // -1 = error
    viewModel.openHelpCenterResult.value = result
}
