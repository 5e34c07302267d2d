/*
 * Publishes every collected settings bean into the view model's getTalkModeResult as a status-200
 * response, overwriting the previous result.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.DeviceSettingsBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class TalkModeCollector(
    private val viewModel: BasicFunctionsViewModel,
) : FlowCollector<DeviceSettingsBean> {
    override suspend fun emit(value: DeviceSettingsBean) {
        viewModel.getTalkModeResult.value =
            ResponseBean<DeviceSettingsBean>().apply {
                // No failure status is ever produced here.
                status = 200
                data = value
            }
    }
}
