/*
 * Hides the add-device-to-room loading dialog with a bean flagged like the show call, posted
 * through postValue from any thread.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.LoadingChangeBean

internal inline fun RoomSettingViewModel.dismissAddDeviceToRoomLoading() {
    val loading = loadingChange.dismissDialog
    val loadingText = LoadingChangeBean()
    loadingText.flag = "addDeviceToRoom"
    loading.postValue(loadingText)
}
