/*
 * A collector that writes each received user record straight into the view model's user info.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.UserInfoBean

import kotlinx.coroutines.flow.FlowCollector

class UserInfoValueCollector(
    private val viewModel: UserInfoViewModel
) : FlowCollector<UserInfoBean> {
    override suspend fun emit(value: UserInfoBean) {
        // This sets the value directly instead of using postValue, so collection has to run on the
        // main thread.
        viewModel.mUserInfo.value = value
    }
}
