/*
 * Completion step of getHomeInfo: posts a dismissal of the dialog under the flag
 * showHomeInfoLoading used, whether the flow succeeded, failed or was cancelled.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserRoomBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ResponseBean<ArrayList<UserRoomBean>>>.hideHomeInfoLoading(
    viewModel: RoomManageViewModel, e: Throwable?
) {
    viewModel.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
        flag = "getHomeInfoRoomList"
    })
}
