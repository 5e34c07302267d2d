/*
 * Last stage of the on/off flow: each response emitted downstream replaces the value in the view
 * model's changeDeviceOffOnResult.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * 结果处理器
 */
internal class ChangeDeviceOffOnResultCollector(
    private val viewModel: PumpDeviceControlViewModel,
) : FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(bean: ResponseBean<Any>) {
        viewModel.changeDeviceOffOnResult.value = bean
    }
}
