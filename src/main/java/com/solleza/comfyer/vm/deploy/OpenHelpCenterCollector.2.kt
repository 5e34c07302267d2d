/*
 * Terminal collector for the help-center lookup: each ResponseBean it receives is written into the
 * view model's openHelpCenterResult.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class OpenHelpCenterCollector(private val model: MotionAreaSettingViewModel) : FlowCollector<ResponseBean<String>> {
    override suspend fun emit(value: ResponseBean<String>) {
        model.openHelpCenterResult.value = value
    }
}
