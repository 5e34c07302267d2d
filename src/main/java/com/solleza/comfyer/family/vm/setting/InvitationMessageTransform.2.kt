/*
 * Adapts a trigger Flow<Int> for one home into ResponseBean results: collect subscribes to the
 * source with an InvitationMessageTransformCollector, which forwards each query result to the
 * given collector.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.sdk.home.bean.InviteMessageBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 邀请消息转换组件
 *
 * 使用 suspendCancellableCoroutine 转换 涂鸦 SDK 回调为 Flow
 */
internal class InvitationMessageTransform(
    private val source: Flow<Int>,
    private val homeId: Long
) {
    suspend fun collect(collector: FlowCollector<ResponseBean<InviteMessageBean>>) {
        source.collect(InvitationMessageTransformCollector(collector, homeId))
    }
}
