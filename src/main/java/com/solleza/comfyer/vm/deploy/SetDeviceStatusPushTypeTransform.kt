/*
 * Collects the upstream flow with SetDeviceStatusPushTypeCollector, so every upstream value
 * triggers one per-type push update whose result goes to the supplied collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.push.PushType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SetDeviceStatusPushTypeTransform(
    private val flow: Flow<Any>,
    private val type: PushType,
    private val isOpen: Boolean
) {

    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Boolean>>) {
        flow.collect(SetDeviceStatusPushTypeCollector(collector, type, isOpen))
    }
}
