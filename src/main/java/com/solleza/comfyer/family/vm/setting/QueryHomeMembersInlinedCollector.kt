/*
 * Turns the callback-based member query into a suspending step of a flow. Each upstream string
 * waits until the callback, which is built from the continuation, the view model, that string and
 * homeName, resumes it. Only then is the result passed downstream, so values are handled one at a
 * time, in order.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserMemberBean
import com.calverex.smart.home.sdk.ThingHomeSdk

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * `transform` 内部的 collector：对上游每个值查询 home 成员列表并转发给下游 [collector]。
 */
internal class QueryHomeMembersInlinedCollector(
    private val collector: FlowCollector<ResponseBean<List<UserMemberBean>>>,
    private val homeId: Long,
    private val viewModel: FamilySettingViewModel,
    private val homeName: String,
) : FlowCollector<String> {
    override suspend fun emit(
        value: String,
    ) {
        // The coroutine stays suspended until the callback resumes con. If collection is cancelled
        // first, cancellation is thrown here and nothing is emitted downstream.
        val r = suspendCancellableCoroutine<ResponseBean<List<UserMemberBean>>>() { con ->
            ThingHomeSdk.getMemberInstance().queryMemberList(
                homeId,
                QueryHomeMembersCallback(
                    con,
                    viewModel,
                    value,
                    homeName
                )
            )
        }
        collector.emit(r)
    }
}
