/*
 * Turns any failure in the position flow into a result with status -1 on
 * changeDevicePositionResult; the exception itself is not kept.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * 同步转换 error 处理器
 */
internal class ChangeDevicePositionErrorHandler(
    private val viewModel: PumpDeviceControlViewModel,
) : suspend (FlowCollector<ResponseBean<Any>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<Any>>, error: Throwable) {
        viewModel.changeDevicePositionResult.value =
            ResponseBean<Any>().apply { status = -1 }
    }
}
