/*
 * Hides the loading dialog flagged "openHelpCenter" when the help-center flow ends, ignoring e, so
 * it closes on success and failure alike.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class HelpCenterCompletionHandler(
    private val viewModel: UserInfoViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<String>>, e: Throwable?) {
        // postValue can be called from any thread, and the flag matches the one set by
        // HelpCenterStartHandler.
        viewModel.loadingChange.dismissDialog.postValue(
            LoadingChangeBean().apply {
                flag = "openHelpCenter"
            }
        )
    }
}
