/*
 * Maps any failure into a status -1 ResponseBean on updateMemberResult, copying a message only
 * from TuyaErrorException; its signature fits a flow catch action and ignores the collector.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateMemberErrorHandler(private val viewModel: FamilyMemberViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseBean<Any>>,
        throwable: Throwable,
    ) {
        viewModel.updateMemberResult.value = ResponseBean<Any>().apply {
            status = -1
            if (throwable is TuyaErrorException) {
                message = throwable.errorMessage
            }
        }
    }
}
