/*
 * Acts as the terminal collector for camera calibration, storing each response in the view model's
 * result state and replacing the previous one.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class PublishCameraCalibrationResult(
    private val viewModel: BasicFunctionsViewModel
) : FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        viewModel.changeCameraCalibrationResult.value = value
    }
}
