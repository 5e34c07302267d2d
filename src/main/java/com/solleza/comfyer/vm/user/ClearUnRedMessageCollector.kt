/*
 * Last stage of the clearing pipeline: each result is written straight into the view model's
 * clearUnRedResult, replacing the previous one.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 清空
 */
internal class ClearUnRedMessageCollector(private val viewModel: MessageCenterViewModel) :
    FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        viewModel.clearUnRedResult.value = value
    }
}
