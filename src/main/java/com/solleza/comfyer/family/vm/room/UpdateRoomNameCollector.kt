package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pushes each room name update result into the ViewModel's live data.
 */
internal class UpdateRoomNameCollector(
    private val viewModel: RoomSettingViewModel
) : FlowCollector<ResponseBean<String>> {

    override suspend fun emit(value: ResponseBean<String>) {
        // Assigning LiveData.value must happen on the main thread, so collection has to run in a
        // main-thread scope.
        viewModel.mUpdateNameLivieData.value = value
    }
}
