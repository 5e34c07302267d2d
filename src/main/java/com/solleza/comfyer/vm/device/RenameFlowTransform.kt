/*
 * Passes each trigger from the given flow to RenameTransformCollector, which renames the device
 * and emits the result to this collector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseBean<String>>.transformRename(
    flow: Flow<Int>,
    deviceID: String,
    alterName: String,
) {
    flow.collect(RenameTransformCollector(this, deviceID, alterName))
}
