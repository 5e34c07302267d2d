/*
 * Collector for the rename flow that posts each emitted ResponseBean straight to the view model's
 * rename result LiveData.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class RenameResultCollector(
    private val viewModel: DevicePumpSettingViewModel,
) : FlowCollector<ResponseBean<String>> {
    override suspend fun emit(value: ResponseBean<String>) {
        viewModel.mResultAlterNameLiveData.value = value
    }
}
