/*
 * Emits the stored user record returned by the DAO query. A null result throws a
 * NullPointerException at !!.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.UserInfoBean

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<UserInfoBean>.loadUserInfoFromDao(viewModel: UserInfoViewModel) {
    emit(viewModel.mUserInfoDao.queryUserInfo(true)!!)
}
