/*
 * Like loadUserInfoFromDao, but it also posts the queried record to the view model's user info
 * before emitting.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.UserInfoBean

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<UserInfoBean>.loadUserInfoWithIdFromDao(viewModel: UserInfoViewModel) {
    val userInfo = viewModel.mUserInfoDao.queryUserInfo(true)
    // This is posted before the !! check, so observers receive a null record too.
    viewModel.mUserInfo.postValue(userInfo)
    emit(userInfo!!)
}
