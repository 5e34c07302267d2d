package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.LoadingChangeBean

/** [RoomSettingViewModel.updateSortDeviceRoom] start tail — shows the
 *  "sortRoomDevice" loading dialog. */
internal fun RoomSettingViewModel.onSortDeviceRoomStart() {
    // The flag tells observers which operation this loading dialog belongs to.
    loadingChange.showDialog.value =
        LoadingChangeBean().apply { flag = "sortRoomDevice" }
}
