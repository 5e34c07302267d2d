/*
 * Collects the Int flow through BasicFunctionInfoTransformCollector, so each upstream value yields
 * one upgrade-info response, emitted to the receiver collector in upstream order.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.device.bean.UpgradeInfoBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseBean<List<UpgradeInfoBean>>>.transformFirmwareUpgradeInfo(
    flow: Flow<Int>,
    model: DevicePumpSettingViewModel
) {
    flow.collect(
        BasicFunctionInfoTransformCollector(this, model = model)
    )
}
