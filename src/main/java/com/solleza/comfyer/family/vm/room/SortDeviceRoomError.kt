package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.ResponseBean

/** [RoomSettingViewModel.updateSortDeviceRoom] error tail — surfaces a status=-1
 *  empty ResponseBean. */
internal fun RoomSettingViewModel.onSortDeviceRoomError() {
    // Status -1 with no data tells observers the sort failed; this must run on the main thread.
    mSortDeviceRoomLivieData.value = ResponseBean<Any>().apply { status = -1 }
}
