/*
 * Shows the loading dialog when room sorting begins, tagged with the flag that sortRoomComplete
 * later dismisses.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseBean<Any>>.sortRoomStart(model: RoomManageViewModel) {
    model.loadingChange.showDialog.value = LoadingChangeBean(flag = "sortRoom")
}
