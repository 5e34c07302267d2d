/*
 * Collects an Int flow through HomeCreateCollector, so each received value creates one default
 * home remotely and re-emits its response.
 */
package com.solleza.comfyer.family.vm.home

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 创建默认家庭
 */
internal suspend fun FlowCollector<ResponseBean<UserHomeBean>>.collectCreateDefHome(
    flow: Flow<Int>, model: FamilyManageViewModel
) {
    flow.collect(HomeCreateCollector(this, model))
}
