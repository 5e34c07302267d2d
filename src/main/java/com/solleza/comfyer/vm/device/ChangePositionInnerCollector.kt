package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * For each upstream value, publishes the request parameters to the device
 * and emits the publish result downstream.
 */
class ChangePositionInnerCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val viewModel: PumpDeviceControlViewModel,
    private val requestParams: String?
) : FlowCollector<Any> {
    override suspend fun emit(indexValue: Any) {
        // The cast throws ClassCastException for any non-Number upstream value, ending the flow.
        indexValue as Number
        indexValue.toInt()
        // Suspends until the publish callback resumes the continuation; cancelling the coroutine
        // abandons the wait.
        val result: ResponseBean<Any> = suspendCancellableCoroutine { cont ->
            val service = viewModel.mAppService!!
            // Throws NullPointerException when no request parameters were given.
            val params = requestParams!!
            service.publishDps(params, DevicePositionCallback(cont, params))
        }
        collector.emit(result)
    }
}
