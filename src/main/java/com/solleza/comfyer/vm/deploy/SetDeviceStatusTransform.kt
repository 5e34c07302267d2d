/*
 * Collects the upstream flow with SetDeviceStatusTransformCollector, which turns each value into a
 * global push-switch result sent to the given collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SetDeviceStatusTransform(
    private val flow: Flow<Any>,
    private val isOpen: Boolean
) {

    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Boolean>>) {
        flow.collect(SetDeviceStatusTransformCollector(collector, isOpen))
    }
}
