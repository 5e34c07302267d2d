/*
 * Handles each upstream value by sending the calibration switch state to the device, suspending
 * until the callback reports back, and then passing the resulting response downstream.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class CameraCalibrationTransformCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val viewModel: BasicFunctionsViewModel,
    private val isOn: Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as Number).toInt()
        // Because collection is sequential, the next upstream value is not handled until this
        // reply has been emitted.
        val bean = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
            viewModel.mAppService!!.publishDps("ptz_calibration", isOn, CameraCalibrationCallback(continuation))
        }
        collector.emit(bean)
    }
}
