/*
 * Shows the removeDeviceToRoom loading dialog; setting value requires the main thread.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun RoomSettingViewModel.removeRoomDeviceOnStart() {
    loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "removeDeviceToRoom" }
}
