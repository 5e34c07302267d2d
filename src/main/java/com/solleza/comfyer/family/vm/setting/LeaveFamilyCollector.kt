/*
 * Terminal collector for the leave-family flow that publishes each emitted response to the view
 * model's leaveFamilyLiveData.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

internal class LeaveFamilyCollector(private val viewModel: FamilySettingViewModel) : FlowCollector<ResponseBean<Boolean>> {

    override suspend fun emit(value: ResponseBean<Boolean>) {
        viewModel.leaveFamilyLiveData.value = value
    }
}
