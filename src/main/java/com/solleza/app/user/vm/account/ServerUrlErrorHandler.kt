/*
 * Handles a failure in the service-address flow. It logs the message and publishes an error
 * ResponseBean straight to the view model instead of emitting it to the collector.
 */
package com.solleza.app.user.vm.account

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.ServiceInfoBean

import java.net.UnknownHostException

import kotlinx.coroutines.flow.FlowCollector

class ServerUrlErrorHandler(private val viewModel: FeedBackViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseBean<MutableList<ServiceInfoBean>?>>,
        e: Throwable,
    ) {
        LogUtils.e("ServiceInfo->catch=" + e.message)
        val resultBean = ResponseBean<MutableList<ServiceInfoBean>?>()
        // A host lookup failure gets status -1003 with no message. Any other error gets -1004 and
        // carries the exception message.
        if (e is UnknownHostException) {
            resultBean.status = -1003
        } else {
            resultBean.status = -1004
            resultBean.message =
                e.message
        }
        viewModel.resultServiceUrl.value = resultBean as ResponseBean<List<ServiceInfoBean>>
    }
}
