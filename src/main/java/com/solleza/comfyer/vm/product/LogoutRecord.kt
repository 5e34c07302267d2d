/*
 * Collects the given response flow through LogoutRecordCollector, so that each response clears the
 * stored user record before it is re-emitted to this collector.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun FlowCollector<ResponseBean<Any>>.logoutRecord(
    flow: Flow<ResponseBean<Any>>,
    viewModel: ProductListViewModel
) {
    flow.collect(LogoutRecordCollector(this, viewModel))
}
