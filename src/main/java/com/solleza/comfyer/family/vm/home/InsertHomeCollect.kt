/*
 * Collects the response flow through HomeInsertCollector, storing each response's home locally
 * before passing the response unchanged to this collector.
 */
package com.solleza.comfyer.family.vm.home

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 加入本地数据库
 */
internal suspend fun FlowCollector<ResponseBean<UserHomeBean>>.collectInsertHome(
    flow: Flow<ResponseBean<UserHomeBean>>, model: FamilyManageViewModel
) {
    flow.collect(HomeInsertCollector(this, model))
}
