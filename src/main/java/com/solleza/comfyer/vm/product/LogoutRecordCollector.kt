/*
 * Wraps a downstream collector so that each response first triggers the user DAO's logout and is
 * then forwarded unchanged.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class LogoutRecordCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val viewModel: ProductListViewModel
) : FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        // This finishes before the emit below, whatever the response's status.
        viewModel.mUserInfoDao.logout()
        collector.emit(value)
    }
}
