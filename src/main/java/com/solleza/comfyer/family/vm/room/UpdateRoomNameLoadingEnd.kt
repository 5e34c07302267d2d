/*
 * Hides the rename loading dialog through postValue, which can be called from any thread, using
 * the flag the show call used.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.LoadingChangeBean

/**
 * 修改房间名称过程取消加载,原 RoomSettingViewModel.updateRoomName 内 onCompletion。
 */
internal fun dismissUpdateRoomNameLoading(viewModel: RoomSettingViewModel) {
    viewModel.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { this.flag = "upDataRoomName" })
}
