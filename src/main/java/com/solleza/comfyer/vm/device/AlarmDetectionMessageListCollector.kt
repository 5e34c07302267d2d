/*
 * Writes each alarm message response into the view model's responseEventList, so results emitted
 * by alarmDetectionMessageListBody reach that field's observers.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean
import kotlinx.coroutines.flow.FlowCollector

internal class AlarmDetectionMessageListCollector(private val viewModel: DeviceLivePanelViewModel) :
    FlowCollector<ResponseBean<ArrayList<CameraMessageBean>?>> {
    override suspend fun emit(value: ResponseBean<ArrayList<CameraMessageBean>?>) {
        viewModel.responseEventList.value = value
    }

}
