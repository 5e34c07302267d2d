/*
 * Starts the chain by emitting exactly one user-info bean carrying the entered code, taken from
 * the DAO or newly created when the query returns null.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.UserInfoBean
import kotlinx.coroutines.flow.FlowCollector

internal class CheckVerifyCodeFlow(
    private val model: AccountVerifyCodeViewModel,
    private val code: String
) {

    suspend operator fun invoke(collector: FlowCollector<UserInfoBean>) {
        var userInfo = model.mUserInfoDao.queryUserInfo(true)
        if (userInfo == null) {
            userInfo = UserInfoBean()
        }
        userInfo.verifyCode = code

        collector.emit(userInfo)
    }
}
