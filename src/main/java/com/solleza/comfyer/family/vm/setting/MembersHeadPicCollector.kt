/*
 * Merges fetched avatar URLs into the member beans in place: a member gets an avatarUrl when its
 * uid equals the response's userId. The whole list is then set as the head-pic result.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.SjUserInfoBean
import com.solleza.hw.data.bean.UserMemberBean

import kotlinx.coroutines.flow.FlowCollector

internal class MembersHeadPicCollector(
    private val memberList: List<UserMemberBean>,
    private val viewModel: FamilySettingViewModel
) :
    FlowCollector<List<ResponseBean<SjUserInfoBean>>> {
    override suspend fun emit(value: List<ResponseBean<SjUserInfoBean>>) {
        for (item in memberList) {
            for (headPicBean in value) {
                // When several responses match, the last one wins. Unmatched members keep their
                // headPic. A response with null data matches members whose uid is null.
                if (headPicBean.data?.userId == item.uid) {
                    item.headPic = headPicBean.data?.avatarUrl
                }
            }

        }
        viewModel.queryHomeMembersHeadPicListResult.value = ResponseBean<List<UserMemberBean>>().apply {
            status = 200
            data = memberList
        }
    }

}
