/*
 * Its invoke signature fits a flow {} block. This lets a set-by-type call be chained after each
 * earlier result, for example after PushStatusOpenTransform.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.push.PushType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 上游每发出一个结果，就按类型设置推送状态，并发出设置结果
 */
class PushTypeStatusTransform constructor(private val flow: Flow<ResponseBean<Boolean>>, private val type: PushType, private val isOpen: Boolean) : suspend (FlowCollector<ResponseBean<Boolean>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ResponseBean<Boolean>>) {
        // The upstream starts only when this flow is collected. Each upstream item yields exactly
        // one SDK call and one emission.
        flow.collect(PushTypeStatusCollector<ResponseBean<Boolean>>(collector, type, isOpen))
    }
}
