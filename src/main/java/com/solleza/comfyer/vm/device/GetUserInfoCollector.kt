/*
 * Writes each received user info value into the view model's mUserInfo, so the latest emission
 * becomes the current user info.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.UserInfoBean
import kotlinx.coroutines.flow.FlowCollector

internal class GetUserInfoCollector(private val viewModel: DeviceLiveMessageListViewModel) :
    FlowCollector<UserInfoBean> {
  @Throws(Exception::class)
  override suspend fun emit(value: UserInfoBean) {
    viewModel.mUserInfo.value = value
  }
}
