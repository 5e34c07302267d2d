/*
 * Start step of getHomeInfo: shows the loading dialog before the delay and the SDK call begin, and
 * its flag matches the one hideHomeInfoLoading dismisses.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserRoomBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ResponseBean<ArrayList<UserRoomBean>>>.showHomeInfoLoading(viewModel: RoomManageViewModel) {
    viewModel.loadingChange.showDialog.value = LoadingChangeBean().apply {
        flag = "getHomeInfoRoomList"
    }
}
