/*
 * Same body as clearAllUnRedMessageTransform2: each collected value causes a delayed mark-all-read
 * request, with its result sent to collector.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 批量标记已读消息3
 */
internal suspend fun clearAllUnRedMessageTransform3(
    it: Flow<ResponseBean<Any?>>,
    collector: FlowCollector<ResponseBean<Any>>
) {
    it.collect(ClearAllUnRedMessageCollector(collector))
}
