/*
 * Collector for rename responses: each emitted response, whether it succeeded or not, overwrites
 * the previous result without any filtering or change to the value.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean

import kotlinx.coroutines.flow.FlowCollector

/** 将收集到的结果写入 [FamilySettingViewModel.updateHomeNameResult]。 */
internal class UpDataHomeNameCollector(
    private val viewModel: FamilySettingViewModel,
) : FlowCollector<ResponseBean<UserHomeBean>> {
    override suspend fun emit(value: ResponseBean<UserHomeBean>) {
        viewModel.updateHomeNameResult.value = value
    }
}
