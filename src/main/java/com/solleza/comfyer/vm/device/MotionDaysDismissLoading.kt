/*
 * Takes the flow's collector and a throwable, both unused. When showLoading is true, it posts a
 * dismiss event for the loading dialog.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class MotionDaysDismissLoading(
    private val showLoading: Boolean,
    private val viewModel: DeviceLiveMessageListViewModel
) {
    @Throws(Exception::class)
    suspend fun handle(collector: FlowCollector<ResponseBean<List<String>>>, e: Throwable) {
        if (showLoading) {
            // The flag matches the one set by MotionDaysShowLoading, which pairs this dismiss with
            // that show.
            viewModel.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
                flag = "queryMotionDaysByMonth"
            })
        }
    }
}
