/*
 * Catch step of getHomeInfo: any failure sets mHomeInfoRoomList to a status -1 response. It
 * carries a message only when the cause is a TuyaErrorException from HomeDetailCallback.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserRoomBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ResponseBean<ArrayList<UserRoomBean>>>.handleHomeInfoError(viewModel: RoomManageViewModel, e: Throwable) {
    with(viewModel) {
        mHomeInfoRoomList.value = ResponseBean<ArrayList<UserRoomBean>>().apply {
            status = -1
            if (e is TuyaErrorException) {
                message = e.errorMessage
            }
        }
    }
}
