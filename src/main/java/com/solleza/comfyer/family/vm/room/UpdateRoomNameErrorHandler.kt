/*
 * Reports a failed rename by setting the rename LiveData to a response whose status is -1.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.ResponseBean

/**
 * 修改房间名称失败时的处理,原 RoomSettingViewModel.updateRoomName 内的 catch。
 */
internal fun handleUpdateRoomNameError(viewModel: RoomSettingViewModel) {
    viewModel.mUpdateNameLivieData.value = ResponseBean<String>().apply {
        status = -1
    }
}
