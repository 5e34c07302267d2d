/*
 * For each trigger value, queries the home's invitation messages through ThingHomeSdk's member
 * instance and forwards the answer downstream. emit suspends until InvitationMessageCallback
 * resumes the continuation, so triggers are handled one query at a time.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.sdk.home.bean.InviteMessageBean
import com.calverex.smart.home.sdk.ThingHomeSdk

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 邀请消息转换收集器
 *
 * 收集触发通知并转换为邀请消息结果
 */
internal class InvitationMessageTransformCollector(
    private val collector: FlowCollector<ResponseBean<InviteMessageBean>>,
    private val homeId: Long
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // 触发值本身不使用，仅用于发起查询
        val data = suspendCancellableCoroutine<ResponseBean<InviteMessageBean>> { continuation ->
            ThingHomeSdk.getMemberInstance()
                .getInvitationMessage(homeId, InvitationMessageCallback(continuation))
        }
        collector.emit(data)
    }
}
