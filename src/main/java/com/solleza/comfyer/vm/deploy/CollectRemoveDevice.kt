/*
 * Collects the flow with RemoveDeviceResultCollector, which turns each upstream value into an
 * unbind or factory-reset result emitted here.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseBean<Any>>.collectRemoveDevice(
    flow: Flow<Any>,
    removeType: Int,
    devId: String
) {
    flow.collect(RemoveDeviceResultCollector(this, removeType, devId))
}
