/*
 * Publishes a loading-dialog bean flagged requestHelpCenter to the view model's showDialog value;
 * the collector receives nothing.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/** Shows loading dialog before execution. */
internal class HelpCenterStartHandler(
    private val viewModel: DeviceSettingViewModel,
) {
    suspend fun invoke(collector: FlowCollector<ResponseBean<String>>) {
        val loadingBean = LoadingChangeBean()
        // The flag string labels this loading state for whoever observes showDialog.
        loadingBean.flag = "requestHelpCenter"
        viewModel.loadingChange.showDialog.value = loadingBean
    }
}
