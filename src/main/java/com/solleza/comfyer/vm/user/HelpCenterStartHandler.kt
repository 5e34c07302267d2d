/*
 * Shows the loading dialog flagged "openHelpCenter" when the help-center flow starts; the
 * collector argument is unused.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class HelpCenterStartHandler(
    private val viewModel: UserInfoViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<String>>) {
        viewModel.loadingChange.showDialog.value = LoadingChangeBean().apply {
            // Must match the flag HelpCenterCompletionHandler uses to dismiss it.
            flag = "openHelpCenter"
        }
    }
}
