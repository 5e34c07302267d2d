/*
 * Asks the view model to show a loading dialog for the service-address request. The flag pairs it
 * with the dismiss sent by ServerUrlStopLoading.
 */
package com.solleza.app.user.vm.account

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.ServiceInfoBean

import kotlinx.coroutines.flow.FlowCollector

class ServerUrlStartLoading(private val viewModel: FeedBackViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<MutableList<ServiceInfoBean>?>>) {
        viewModel.loadingChange.showDialog.value =
            LoadingChangeBean().apply { flag = "getServerUrl_submit" }
    }
}
