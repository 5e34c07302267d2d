/*
 * Forwards each off-time result bean to changeOffTimeLiveData so observers receive it.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class SettingOffTimeCollector(private val viewModel: DevicePumpSettingViewModel) : FlowCollector<ResponseBean<Int>> {

    override suspend fun emit(value: ResponseBean<Int>) {
        viewModel.changeOffTimeLiveData.value = value
    }
}
