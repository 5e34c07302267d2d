/*
 * Turns an upstream error into a help-center result with status -1, published through the view
 * model's requestHelpCenterResult.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/** Handles upstream error: sets requestHelpCenterResult with failure. */
internal class HelpCenterErrorHandler(
    private val viewModel: DeviceSettingViewModel,
) {
    suspend fun invoke(collector: FlowCollector<ResponseBean<String>>, e: Throwable) {
        val result = ResponseBean<String>()
        result.status = -1
        // Nothing is emitted downstream.
        viewModel.requestHelpCenterResult.value = result
    }
}
