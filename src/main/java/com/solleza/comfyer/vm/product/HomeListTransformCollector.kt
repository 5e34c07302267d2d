/*
 * Replaces each upstream value with a fresh home-list query. It suspends until the SDK callback
 * resumes the coroutine, then forwards the response downstream.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Collector that turns each upstream number into a home list query.
 */
class HomeListTransformCollector(
    private val collector: FlowCollector<ResponseBean<List<HomeBean>>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as Number).toInt()
        // 调用该函数，确定当前tuya账号下存在的家庭信息
        val result = suspendCancellableCoroutine<ResponseBean<List<HomeBean>>> { cont ->
            val reqBean = ResponseBean<List<HomeBean>>()
            ThingHomeSdk.getHomeManagerInstance()
                .queryHomeList(HomeListCallback(cont, reqBean))
        }
        // Emits only after the callback resumes, so later steps such as the empty-list check see
        // one response per upstream value.
        collector.emit(result)
    }
}
