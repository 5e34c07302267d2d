/*
 * Publishes each room-removal response by assigning it to the view model's mRemoveRoomLivieData,
 * so the latest result replaces any earlier one.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserRoomBean
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveRoomResultCollector(
    private val viewModel: RoomManageViewModel,
) : FlowCollector<ResponseBean<UserRoomBean>> {
    override suspend fun emit(value: ResponseBean<UserRoomBean>) {
        viewModel.mRemoveRoomLivieData.value = value
    }
}
