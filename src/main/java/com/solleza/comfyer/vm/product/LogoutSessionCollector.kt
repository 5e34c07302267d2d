/*
 * For each response, runs logout cleanup with the view model's context and the messaging token,
 * then forwards the response unchanged.
 */
package com.solleza.comfyer.vm.product

import com.google.firebase.messaging.FirebaseMessaging
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.bizbundle.initializer.BizBundleInitializer
import kotlinx.coroutines.flow.FlowCollector

internal class LogoutSessionCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val viewModel: ProductListViewModel
) : FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        BizBundleInitializer.onLogout(viewModel.mContext)
        // Firebase's deleteToken starts an asynchronous Task that is not awaited here, so
        // forwarding does not wait for the deletion to finish.
        FirebaseMessaging.getInstance().deleteToken()
        collector.emit(value)
    }
}
