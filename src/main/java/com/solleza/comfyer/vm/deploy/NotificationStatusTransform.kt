/*
 * Passes every upstream value to NotificationStatusEmitter, bound to this collector and the push
 * type, which decides what gets emitted.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.push.PushType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseBean<Boolean>>.notificationStatusTransform(
    flow: Flow<Any>,
    type: PushType
) {
    flow.collect(NotificationStatusEmitter(this, type))
}
