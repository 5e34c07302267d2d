/*
 * Forwards each response downstream unchanged, but only after recording the new email through the
 * view model's DAO.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeUserEmailDaoCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val model: AccountVerifyCodeViewModel, private val newEmail: String
) : FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        // Applied for every response, whatever its content.
        model.mUserInfoDao.changeUserEmail(newEmail)
        collector.emit(value)
    }
}
