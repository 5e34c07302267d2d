/*
 * When the help-center flow fails, puts a ResponseBean with status -1 into openHelpCenterResult
 * without inspecting the throwable.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class HelpCenterErrorHandler(
    private val viewModel: UserInfoViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<String>>, e: Throwable) {
        viewModel.openHelpCenterResult.value =
            ResponseBean<String>().apply { status = -1 }
    }
}
