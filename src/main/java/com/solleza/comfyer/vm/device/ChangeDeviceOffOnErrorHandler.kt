/*
 * Turns any failure in the on/off flow into a result with status -1 on the view model. Observers
 * then get a failure value instead of nothing; the collector and the exception are not read.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * 同步转换 error 处理器
 */
internal class ChangeDeviceOffOnErrorHandler(
    private val viewModel: PumpDeviceControlViewModel,
) : suspend (FlowCollector<ResponseBean<Any>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<Any>>, error: Throwable) {
        viewModel.changeDeviceOffOnResult.value =
            ResponseBean<Any>().apply { status = -1 }
    }
}
