/*
 * Collects a user record flow through AvatarUserInfoCollector and re-emits each avatar response
 * into the receiving collector. It suspends until the source flow completes.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.SjUserInfoBean
import com.solleza.hw.data.bean.UserInfoBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ResponseBean<SjUserInfoBean>>.collectAvatarUserInfo(
    flow: Flow<UserInfoBean>,
    viewModel: UserInfoViewModel
) {
    flow.collect(AvatarUserInfoCollector(this, viewModel))
}
