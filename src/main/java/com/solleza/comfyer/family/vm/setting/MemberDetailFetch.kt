/*
 * Looks up a member's user info from a fixed endpoint via mUserInfoApi.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.SjUserInfoBean
import com.solleza.hw.data.bean.UserMemberBean

/**
 * 成员详情获取组件
 *
 * 通过 UserInfoApi 获取成员头像等详细信息
 */
internal class MemberDetailFetch(
    private val viewModel: FamilySettingViewModel,
    private val member: UserMemberBean
) {
    suspend operator fun invoke(): ResponseBean<SjUserInfoBean>? {
        return try {
            // A null uid is sent as an empty string.
            viewModel.mUserInfoApi.getSjUserInfo(
                "https://api.example/server/fourG/comfyer/getUserAvatarByUserId",
                member.uid ?: ""
            )
        } catch (e: Exception) {
            // Any Exception becomes null, signalling a failed lookup.
            null
        }
    }
}
