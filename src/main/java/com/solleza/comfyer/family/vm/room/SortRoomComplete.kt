/*
 * Hides the loading dialog when room sorting finishes.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseBean<Any>>.sortRoomComplete(e: Throwable?, model: RoomManageViewModel) {
    // Runs on success or failure alike; the flag matches sortRoomStart's.
    model.loadingChange.dismissDialog.postValue(LoadingChangeBean(flag = "sortRoom"))
}
