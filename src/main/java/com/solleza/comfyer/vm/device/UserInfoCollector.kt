/*
 * Publishes each emitted UserInfoBean to the view model's mUserInfo for its observers.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.UserInfoBean
import kotlinx.coroutines.flow.FlowCollector

internal class UserInfoCollector(private val viewModel: DeviceLivePanelViewModel) :
    FlowCollector<UserInfoBean> {
    override suspend fun emit(value: UserInfoBean) {
        viewModel.mUserInfo.value = value
    }
}
