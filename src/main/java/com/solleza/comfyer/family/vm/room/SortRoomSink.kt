/*
 * Publishes each sort response to the field sortRoomError also writes, so observers see success
 * and failure there.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class SortRoomSink(private val model: RoomManageViewModel): FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        model.mSortRoomLivieData.value = value
    }

}
