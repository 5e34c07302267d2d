/*
 * Turns each trigger into one room-sort call for the home, suspending until the SDK answers, then
 * emits the response.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class SortRoomCollector(private val flow: FlowCollector<ResponseBean<Any>>
                        , private val homeId: Long
                        ,private val idList: ArrayList<Long>): FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The trigger's value is ignored; an SDK error surfaces as an exception here.
        flow.emit(suspendCancellableCoroutine{
            ThingHomeSdk.newHomeInstance(homeId).sortRoom(idList, SortRoomCallback(it))
        })
    }

}
