/*
 * Final collector of getHomeInfo: each room-list response is assigned to mHomeInfoRoomList in the
 * launching coroutine's context, not on the upstream IO dispatcher.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserRoomBean
import kotlinx.coroutines.flow.FlowCollector

class HomeInfoCollector(private val viewModel: RoomManageViewModel) :
    FlowCollector<ResponseBean<ArrayList<UserRoomBean>>> {
    override suspend fun emit(value: ResponseBean<ArrayList<UserRoomBean>>) {
        viewModel.mHomeInfoRoomList.value = value
    }
}
