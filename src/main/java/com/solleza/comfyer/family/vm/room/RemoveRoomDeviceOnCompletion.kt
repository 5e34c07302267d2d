/*
 * Posts the dismiss request tagged removeDeviceToRoom, matching the dialog tag set on start.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun RoomSettingViewModel.removeRoomDeviceOnCompletion() {
    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "removeDeviceToRoom" })
}
