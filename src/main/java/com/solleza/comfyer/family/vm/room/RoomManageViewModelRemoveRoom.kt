/*
 * Supplies parts of the view model's requests: a trigger emitted after the loading animation time,
 * a failure response for room removal, and the show and dismiss calls for the removeRoom loading
 * dialog.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.comfyer.family.common.Config
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserRoomBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Waits for the loading animation before triggering the request.
internal suspend fun FlowCollector<Int>.emitAfterLoading() {
    delay(Config.LOADING_ANIMATION_TIME)
    emit(0)
}

internal fun RoomManageViewModel.removeRoomError(
    e: Throwable,
    userRoomBean: UserRoomBean,
) {
    mRemoveRoomLivieData.value = ResponseBean<UserRoomBean>().apply {
        status = -1
        if (e is TuyaErrorException) {
            this.message = e.errorMessage
            // msgCode gets the room's name, not the error code, and is set only for
            // TuyaErrorException; other failures carry status -1 with neither field set.
            this.msgCode = userRoomBean.name
        }
    }
}

internal fun RoomManageViewModel.showRemoveRoomLoading() {
    loadingChange.showDialog.value = LoadingChangeBean().apply {
        flag = "removeRoom"
    }
}

internal fun RoomManageViewModel.dismissRemoveRoomLoading() {
    // postValue passes the update to the main thread, so this can be called from a background
    // thread.
    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
        flag = "removeRoom"
    })
}
