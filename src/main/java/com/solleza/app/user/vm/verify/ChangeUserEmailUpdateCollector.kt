/*
 * Writes the new email into the local user DAO before passing each response on unchanged; the
 * write happens for every response, whatever its status.
 */
package com.solleza.app.user.vm.verify

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeUserEmailUpdateCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val model: SendVerifyCodeViewModel,
    private val newEmail: String,
) : FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        model.mUserInfoDao.changeUserEmail(newEmail)
        collector.emit(value)
    }
}
