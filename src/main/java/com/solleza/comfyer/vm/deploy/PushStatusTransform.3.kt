/*
 * Collects the whole source flow and sends every push-status result it produces to the receiving
 * collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.push.PushType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseBean<Boolean>>.collectPushStatus(
    sourceFlow: Flow<Number>,
    type: PushType,
    isOpen: Boolean
) {
    sourceFlow.collect(PushStatusCollector(this, type, isOpen))
}
