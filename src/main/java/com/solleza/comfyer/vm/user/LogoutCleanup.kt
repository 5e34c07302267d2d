/*
 * Collects the upstream logout flow through LogoutCleanupCollector, which clears the session
 * before re-emitting into this collector.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ResponseBean<Any>>.logoutCleanup(flow: Flow<Any?>, model: UserInfoViewModel) {
    flow.collect(LogoutCleanupCollector(this, model))
}
