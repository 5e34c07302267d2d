/*
 * Turns an Int flow into response emissions: each upstream value triggers one publish through
 * ChangeMotionAreaSwitchCollector, which emits its results into this collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseBean<Any>>.changeMotionAreaSwitchTransform(
    flow: Flow<Int>,
    viewModel: MotionAreaSettingViewModel,
    isOn: Boolean
) {
    flow.collect(ChangeMotionAreaSwitchCollector(this, viewModel, isOn))
}
