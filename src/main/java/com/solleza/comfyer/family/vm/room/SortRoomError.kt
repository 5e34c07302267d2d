/*
 * Reports a failed room sort to observers as a response with status -1.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseBean<Any>>.sortRoomError(e: Throwable, model: RoomManageViewModel) {
    val responseBean = ResponseBean<Any>().apply { status = -1 }
    if (e is TuyaErrorException) {
        // Only SDK errors supply a message; others keep the bean's default.
        responseBean.message = e.errorMessage
    }
    model.mSortRoomLivieData.value = responseBean
}
