/*
 * Final collector that writes each emitted ResponseBean into openHelpCenterResult, and each
 * emission replaces the previous one.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class HelpCenterResultCollector(
    private val viewModel: UserInfoViewModel,
) : FlowCollector<ResponseBean<String>> {
    override suspend fun emit(value: ResponseBean<String>) {
        viewModel.openHelpCenterResult.value = value
    }
}
