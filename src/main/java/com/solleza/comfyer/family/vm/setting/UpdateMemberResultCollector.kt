/*
 * Ends the member update flow by writing each received ResponseBean to the view model's
 * updateMemberResult.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateMemberResultCollector(
        private val viewModel: FamilyMemberViewModel
) : FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        viewModel.updateMemberResult.value = value
    }
}
