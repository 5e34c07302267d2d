package com.solleza.comfyer.family.vm.home

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/** Downstream terminator: publishes each item from the flow chain onto [FamilyManageViewModel.joinToHomeLiveData]. */
internal class JoinToHomeCollector(
    private val viewModel: FamilyManageViewModel,
) : FlowCollector<ResponseBean<Long>> {
    override suspend fun emit(value: ResponseBean<Long>) {
        // Direct assignment of value assumes collection runs on the main thread.
        viewModel.joinToHomeLiveData.value = value
    }
}
