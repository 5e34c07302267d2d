/*
 * Adapts an untyped upstream flow into home-list responses by collecting it with
 * HomeListTransformCollector, which runs one query per upstream value.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.bean.HomeBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * transform 步骤：对上游每个值查询家庭列表并发送结果。
 */
internal suspend fun FlowCollector<ResponseBean<List<HomeBean>>>.collectHomeList(
    flow: Flow<Any?>,
) {
    flow.collect(HomeListTransformCollector(this))
}
