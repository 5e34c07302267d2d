/*
 * Adapts an untyped upstream flow into home-list responses by collecting it with
 * HomeCreateTransformCollector, which adds a default home when needed.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.bean.HomeBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * transform 步骤：若列表为空则创建默认家庭并返回。
 */
internal suspend fun FlowCollector<ResponseBean<List<HomeBean>>>.collectHomeListWithCreate(
    flow: Flow<Any?>,
    viewModel: AddPumpDeviceListViewModel
) {
    // Suspends until the upstream flow completes.
    flow.collect(HomeCreateTransformCollector(this, viewModel))
}
