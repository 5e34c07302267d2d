/*
 * Flow that fetches each member's detail concurrently through the view model and emits the
 * non-null results as one list.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.SjUserInfoBean
import com.solleza.hw.data.bean.UserMemberBean

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow

internal fun getMembersWithHeadPic(
    memberIds: List<UserMemberBean>,
    model: FamilySettingViewModel
) = flow<List<ResponseBean<SjUserInfoBean>>> {
    // Waits for every request; one failure cancels the rest and propagates out of the flow.
    val details = coroutineScope {
        memberIds
            .map { memberBean ->
                async { model.fetchMemberDetail(memberBean) }
            }.awaitAll()
    }

    emit(details.filterNotNull())
}
