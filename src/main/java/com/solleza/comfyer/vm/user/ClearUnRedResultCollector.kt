/*
 * Terminal collector that writes each pipeline ResponseBean, whether success or failure, into
 * clearUnRedResult. ClearUnRedErrorHandler writes to the same field on exceptions.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * [MessageCenterViewModel.clearAllUnRedMessage] ViewModel 侧最终收集器
 */
class ClearUnRedResultCollector(
    private val viewModel: MessageCenterViewModel,
) : FlowCollector<ResponseBean<Any>> {

    override suspend fun emit(value: ResponseBean<Any>) {
        viewModel.clearUnRedResult.value = value
    }
}
