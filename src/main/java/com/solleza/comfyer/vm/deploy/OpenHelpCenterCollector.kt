/*
 * Terminal step that stores every emitted help-center response in the view model's result holder,
 * where observers read it.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 终端 collect：写回 ViewModel.openHelpCenterResult。
 */
internal class OpenHelpCenterCollector(
    private val model: DeviceSettingViewModel,
) : FlowCollector<ResponseBean<String>> {
    override suspend fun emit(value: ResponseBean<String>) {
        model.openHelpCenterResult.value = value
    }
}
