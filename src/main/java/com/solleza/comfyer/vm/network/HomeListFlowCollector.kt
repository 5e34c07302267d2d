/*
 * Turns each Int it receives into one home-list query: emit suspends until the query callback
 * resumes it, then forwards the filled response downstream.
 */
package com.solleza.comfyer.vm.network

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class HomeListFlowCollector(
    val collector: FlowCollector<ResponseBean<MutableList<HomeBean>>>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The Int value is ignored, and a fresh response for each call keeps repeated triggers
        // from sharing state.
        val bean = suspendCancellableCoroutine<ResponseBean<MutableList<HomeBean>>> { continuation ->
            val response = ResponseBean<MutableList<HomeBean>>()
            ThingHomeSdk.getHomeManagerInstance().queryHomeList(
                HomeListCallback(
                    continuation,
                    response
                )
            )
        }
        collector.emit(bean)
    }

}
