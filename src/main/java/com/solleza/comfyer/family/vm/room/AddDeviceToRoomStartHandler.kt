/*
 * Shows the add-device-to-room loading dialog with a flagged bean that dismissal matches; set
 * directly, so main thread only.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.LoadingChangeBean

internal inline fun RoomSettingViewModel.showAddDeviceToRoomLoading() {
    val loading = loadingChange.showDialog
    val loadingText = LoadingChangeBean()
    loadingText.flag = "addDeviceToRoom"
    loading.value = loadingText
}
