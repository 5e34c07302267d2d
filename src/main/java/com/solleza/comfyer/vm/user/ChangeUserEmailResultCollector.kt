package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Final sink: hands each SDK response to the view model's observable result.
 */
internal class ChangeUserEmailResultCollector(
    private val model: AccountVerifyCodeViewModel
) : FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        model.changeUserEmailResult.value = value
    }
}
