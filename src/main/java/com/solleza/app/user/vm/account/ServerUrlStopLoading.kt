/*
 * Takes a completion cause, which may be null, and asks the view model to dismiss the loading
 * dialog. It uses the same flag that ServerUrlStartLoading shows it with.
 */
package com.solleza.app.user.vm.account

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.ServiceInfoBean

import kotlinx.coroutines.flow.FlowCollector

class ServerUrlStopLoading(private val viewModel: FeedBackViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseBean<MutableList<ServiceInfoBean>?>>,
        it: Throwable?,
    ) {
        viewModel.loadingChange.dismissDialog.value =
            LoadingChangeBean().apply { flag = "getServerUrl_submit" }
    }
}
