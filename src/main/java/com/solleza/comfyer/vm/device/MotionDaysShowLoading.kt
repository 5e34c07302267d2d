/*
 * When showLoading is true, sets a show event for the loading dialog tagged
 * "queryMotionDaysByMonth". The collector is not used.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class MotionDaysShowLoading(
    private val showLoading: Boolean,
    private val viewModel: DeviceLiveMessageListViewModel
) {
    @Throws(Exception::class)
    suspend fun handle(collector: FlowCollector<ResponseBean<List<String>>>) {
        if (showLoading) {
            // Unlike the dismiss handler, which posts its event, this assigns value directly.
            viewModel.loadingChange.showDialog.value = LoadingChangeBean().apply {
                flag = "queryMotionDaysByMonth"
            }
        }
    }
}
