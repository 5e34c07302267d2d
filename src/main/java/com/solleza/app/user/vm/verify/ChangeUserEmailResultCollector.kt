/*
 * Ends the change-email chain by storing each ResponseBean in the view model's
 * changeUserEmailResult, replacing any earlier value.
 */
package com.solleza.app.user.vm.verify

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeUserEmailResultCollector(
    private val model: SendVerifyCodeViewModel,
) : FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        model.changeUserEmailResult.value = value
    }
}
