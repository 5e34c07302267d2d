/*
 * Transform step of getHomeInfo: each trigger value, whose number is ignored, starts one
 * getHomeDetail request for homeId and suspends until HomeDetailCallback resumes. The response is
 * emitted downstream, while an SDK error is thrown here instead.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserRoomBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class HomeInfoTransformCollector(
    private val collector: FlowCollector<ResponseBean<ArrayList<UserRoomBean>>>,
    private val homeId: Long
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val bean: ResponseBean<ArrayList<UserRoomBean>> = suspendCancellableCoroutine { continuation ->
            var callback = HomeDetailCallback(continuation, homeId)
            ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(callback)
        }
        collector.emit(bean)
    }
}
