/*
 * Collects the given flow through ClearAllUnRedMessageCollector, so each value triggers a
 * mark-all-read request whose result is forwarded.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 批量标记已读消息2
 */
internal suspend fun clearAllUnRedMessageTransform2(
    it: Flow<ResponseBean<Any?>>,
    collector: FlowCollector<ResponseBean<Any>>
) {
    it.collect(ClearAllUnRedMessageCollector(collector))
}
