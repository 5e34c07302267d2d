/*
 * Turns each stored user record into an avatar lookup. The record's uid goes to the user info API.
 * A returned avatar URL updates the view model's state, and the full response is passed on
 * downstream.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.SjUserInfoBean
import com.solleza.hw.data.bean.UserInfoBean

import kotlinx.coroutines.flow.FlowCollector

class AvatarUserInfoCollector(
    private val collector: FlowCollector<ResponseBean<SjUserInfoBean>>,
    private val viewModel: UserInfoViewModel
) : FlowCollector<UserInfoBean> {
    override suspend fun emit(value: UserInfoBean) {
        // A null uid is sent as an empty string, so the request is still made.
        val responseBean = viewModel.mUserInfoApi.getSjUserInfo(
            "https://us.camera-vendor.example/server/fourG/comfyer/getUserAvatarByUserId",
            (value.uid ?: "")
        )

        val sjUrl = responseBean.data?.avatarUrl
        // The view model's avatar state changes only when the response has an avatar URL.
        if (sjUrl != null) {
            viewModel.mUserInfoDao.changeLoginUserAvatar(sjUrl)
            viewModel.mUserAvatar.postValue(sjUrl)
        }

        viewModel.mSolleZaUserInfoResult.postValue(responseBean)

        // Runs after the view model values are posted, so it sees the same response.
        collector.emit(responseBean)
    }
}
