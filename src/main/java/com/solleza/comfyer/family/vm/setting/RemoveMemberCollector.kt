/*
 * Copies every removal result from a flow into the view model's removeMemberResult, null included.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

internal class RemoveMemberCollector(
    private val viewModel: FamilyMemberViewModel
) : FlowCollector<ResponseBean<Any>?> {
    override suspend fun emit(value: ResponseBean<Any>?) {
        viewModel.removeMemberResult.value = value
    }
}
