/*
 * Lets a flow builder turn each upstream value into a removal of the entry with the given id.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseBean<Any>>.removeDndTimerIdTransform(
    flow: Flow<Any?>,
    id: Long,
) {
    flow.collect(RemoveDndTimerIdCollector(this, id))
}
