/*
 * Shows the loading dialog for an indicator light change by assigning a bean flagged
 * changeIndicatorLights, so observers can tell it apart from the camera calibration loading.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class ShowIndicatorLightsLoading(
    private val viewModel: BasicFunctionsViewModel
) {
    suspend fun invoke(collector: FlowCollector<ResponseBean<Any?>>) {
        viewModel.loadingChange.showDialog.value =
            LoadingChangeBean().apply { flag = "changeIndicatorLights" }
    }
}
