/*
 * Receives each move response from the flow and stores it in the view model's
 * mSortDeviceRoomLivieData for observers.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class SortDeviceRoomCollector(private val viewModel: RoomSettingViewModel) :
    FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        viewModel.mSortDeviceRoomLivieData.value = value
    }
}
