/*
 * Waits out the loading animation, then emits one MemberWrapperBean built from UserMemberBean
 * fields and logs it as JSON; as a FlowCollector extension it serves as a flow builder's body.
 */
package com.solleza.comfyer.family.vm.setting

import com.google.gson.Gson
import com.solleza.comfyer.family.common.Config
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.UserMemberBean
import com.calverex.smart.home.sdk.bean.MemberWrapperBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MemberWrapperBean>.updateMemberSource(
    data: UserMemberBean,
) {
    delay(Config.LOADING_ANIMATION_TIME)
    MemberWrapperBean.Builder()
        .setHomeId(data.homeId)
        .setRole(
            if (data.role != 1) {
                0
            } else {
                1
            }
        )
        .setNickName(data.nickName)
        .setMemberId(data.memberId)
        .setAccount(data.account)
        .setAdmin(data.admin)
        .setUid(data.uid)
        .setCountryCode(data.countryCode)
        .build()
        .let {
            LogUtils.e("updateMember->${Gson().toJson(it)}")
            emit(it)
        }

}
