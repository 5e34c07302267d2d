/*
 * Shows the rename loading dialog, tagged with the flag used for dismissal. Assigning value
 * directly requires the main thread.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.LoadingChangeBean

/**
 * 修改房间名称过程显示加载,原 RoomSettingViewModel.updateRoomName 内的 onStart。
 */
internal fun showUpdateRoomNameLoading(viewModel: RoomSettingViewModel) {
    viewModel.loadingChange.showDialog.value = LoadingChangeBean().apply { this.flag = "upDataRoomName" }
}
