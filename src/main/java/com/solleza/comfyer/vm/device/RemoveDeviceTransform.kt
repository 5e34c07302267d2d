/*
 * When invoked as a transform body, it collects the source flow through a result collector, so
 * each element triggers one SDK removal of the device chosen by removeType.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemoveDeviceTransform(
    private val flow: Flow<Int>,
    private val removeType: Int,
    private val devId: String
) {

    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        flow.collect(RemoveDeviceResultCollector(collector, removeType, devId))
    }
}
