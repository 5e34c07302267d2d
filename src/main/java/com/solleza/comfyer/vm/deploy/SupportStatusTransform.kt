/*
 * Wraps an upstream flow so collecting it runs each element through SupportStatusCollector, which
 * gates the chain on confirmed offline reminder support.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SupportStatusTransform(
        private val flow: Flow<Any>,
        private val viewModel: DeviceSettingViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Boolean>>) {
        flow.collect(SupportStatusCollector(collector, viewModel))
    }
}
