/*
 * Wraps an upstream flow so that collecting it into a response collector triggers one offline
 * reminder update per element, via DeviceStatusCollector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceStatusTransform(
        private val flow: Flow<Any>,
        private val viewModel: DeviceSettingViewModel,
        private val devId: String,
        private val flag: Boolean
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        flow.collect(DeviceStatusCollector(collector, viewModel, devId, flag))
    }
}
