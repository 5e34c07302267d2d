/*
 * Collects the upstream string flow with a QueryHomeMembersInlinedCollector that emits into this
 * receiver. Each upstream value yields one member query, and its result is emitted here before the
 * next value is collected.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserMemberBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * `flow.transform { … }` 的展开实现：对上游每个值查询当前 home 成员列表并 emit。
 */
internal suspend fun FlowCollector<ResponseBean<List<UserMemberBean>>>.transformHomeMembers(
    flow: Flow<String>,
    homeId: Long,
    viewModel: FamilySettingViewModel,
    homeName: String,
) {
    flow.collect(
        QueryHomeMembersInlinedCollector(
            this,
            homeId,
            viewModel,
            homeName,
        )
    )
}
