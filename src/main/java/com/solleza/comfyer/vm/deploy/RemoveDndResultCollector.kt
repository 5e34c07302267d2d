/*
 * Ends the removal chain by storing each received list response in the view model's
 * removeDNDWithTimerIdResult, where a later emission overwrites the earlier one.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.message.DeviceAlarmNotDisturbVO
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveDndResultCollector(
    private val viewModel: DndListViewModel,
) : FlowCollector<ResponseBean<ArrayList<DeviceAlarmNotDisturbVO>>> {
    override suspend fun emit(value: ResponseBean<ArrayList<DeviceAlarmNotDisturbVO>>) {
        viewModel.removeDNDWithTimerIdResult.value = value
    }
}
