/*
 * Turns each value of an upstream flow into a camera calibration response by handing the flow a
 * collector that publishes the switch and forwards the device's reply.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CameraCalibrationTransform(
    private val flow: Flow<Any?>,
    private val viewModel: BasicFunctionsViewModel,
    private val isOn: Boolean
) {
    suspend fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        flow.collect(
            CameraCalibrationTransformCollector(collector, viewModel, isOn)
        )
    }
}
