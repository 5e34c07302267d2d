/*
 * For each upstream value, deletes the Firebase messaging token and logs out the local user
 * record, then forwards the value downstream.
 */
package com.solleza.comfyer.vm.user

import com.google.firebase.messaging.FirebaseMessaging
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class LogoutCleanupCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val model: UserInfoViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val res = value as ResponseBean<Any>
        FirebaseMessaging.getInstance().deleteToken()
        model.mUserInfoDao.logout()
        // Emitted last, so downstream sees the result only after both cleanup calls return.
        collector.emit(res)
    }
}
