/*
 * Maps the trigger flow to responses: for each Int collected from flow,
 * ChangeNightVisionTransformCollector publishes option and emits the device response to this
 * collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseBean<Any>>.changeNightVisionTransform(
    flow: Flow<Int>,
    model: DeviceSettingViewModel,
    option: String
) {
    flow.collect(ChangeNightVisionTransformCollector(model, option, this))
}
