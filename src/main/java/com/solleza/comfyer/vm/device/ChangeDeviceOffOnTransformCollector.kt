/*
 * For each upstream value, publishes requestParams through the view model's app service, suspends
 * until the callback resumes, then emits the response downstream.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class ChangeDeviceOffOnTransformCollector(
    private val flowCollector: FlowCollector<ResponseBean<Any>>,
    private val viewModel: PumpDeviceControlViewModel,
    private val requestParams: String?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        (value as Number).toInt()
        val bean = suspendCancellableCoroutine<ResponseBean<Any>> {
            // A null mAppService or requestParams throws NullPointerException here.
            viewModel.mAppService!!.publishDps(requestParams!!, ChangeDeviceOffOnCallback(it))
        }
        flowCollector.emit(bean)
    }
}
