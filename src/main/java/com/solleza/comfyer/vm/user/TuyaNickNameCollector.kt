/*
 * Reads the stored user info and emits it as the single value of the nickname flow.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.UserInfoBean
import kotlinx.coroutines.flow.FlowCollector

class TuyaNickNameCollector(
    private val viewModel: UserInfoViewModel
) {
    suspend fun collect(
        collector: FlowCollector<UserInfoBean>
    ) {
        val userInfo = viewModel.mUserInfoDao.queryUserInfo(true)
        // The !! throws NullPointerException when no user row exists, ending the flow with that
        // error.
        collector.emit(userInfo!!)
    }
}
