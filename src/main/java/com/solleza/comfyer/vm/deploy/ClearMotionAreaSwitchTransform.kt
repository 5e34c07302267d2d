/*
 * Collects flow through ClearMotionAreaSwitchCollector, so each upstream value becomes one
 * switch-off publish whose result goes to collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun clearMotionAreaSwitchTransform(
    flow: Flow<Any?>,
    collector: FlowCollector<ResponseBean<Any>>,
    model: MotionAreaSettingViewModel
) {
    flow.collect(ClearMotionAreaSwitchCollector(collector, model))
}
