/*
 * Terminal collector for the member-list query: each emitted response is assigned to the view
 * model's queryHomeMembersListResult, replacing whatever value that field held before.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserMemberBean

import kotlinx.coroutines.flow.FlowCollector

internal class QueryHomeMembersCollector(
    private val viewModel: FamilySettingViewModel,
) : FlowCollector<ResponseBean<List<UserMemberBean>>> {
    override suspend fun emit(value: ResponseBean<List<UserMemberBean>>) {
        viewModel.queryHomeMembersListResult.value = value
    }
}
