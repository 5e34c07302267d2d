/*
 * Shows the loading dialog for camera calibration by assigning a bean flagged
 * changeCameraCalibration, which the dismiss handler later posts again.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class ShowCameraCalibrationLoading(
    private val viewModel: BasicFunctionsViewModel
) {
    suspend fun invoke(collector: FlowCollector<ResponseBean<Any?>>) {
        viewModel.loadingChange.showDialog.value =
            LoadingChangeBean().apply { flag = "changeCameraCalibration" }
    }
}
