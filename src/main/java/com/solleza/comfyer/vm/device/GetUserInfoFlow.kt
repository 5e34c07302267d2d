/*
 * Emits one user info value read from the view model's userInfoDao, then completes.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.UserInfoBean
import kotlinx.coroutines.flow.FlowCollector

internal class GetUserInfoFlow(private val viewModel: DeviceLiveMessageListViewModel) {
    @Throws(Exception::class)
    suspend fun collect(collector: FlowCollector<UserInfoBean>) {
        // A null query result becomes an empty UserInfoBean, so null is never emitted.
        val initialValue = (viewModel.userInfoDao.queryUserInfo(true) ?: UserInfoBean())
        collector.emit(initialValue)
    }
}
