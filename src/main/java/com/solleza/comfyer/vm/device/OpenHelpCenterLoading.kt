/*
 * Shows and hides the help center loading dialog through loadingChange, tagging both events with
 * the same flag.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/** Shows loading for openHelpCenter. */
internal suspend fun FlowCollector<ResponseBean<String>>.showOpenHelpCenterLoading(
    viewModel: DeviceLivePanelViewModel,
) {
    viewModel.loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "openHelpCenter" }
}

/** Dismisses loading for openHelpCenter via postValue. */
internal suspend fun FlowCollector<ResponseBean<String>>.dismissOpenHelpCenterLoading(
    viewModel: DeviceLivePanelViewModel,
) {
    // postValue lets the dismissal run from a background thread, and the update is delivered later
    // on the main thread.
    viewModel.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "openHelpCenter" })
}
