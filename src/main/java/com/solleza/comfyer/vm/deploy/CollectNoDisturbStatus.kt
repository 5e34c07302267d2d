/*
 * Runs the no-disturb query once for each value of the given flow and re-emits each result into
 * the enclosing flow collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseBean<Any>>.collectNoDisturbStatus(
    getBackgroundUpdateStatusFlow: Flow<Int>,
    viewModel: MsgNotificationSettingViewModel
) {

    getBackgroundUpdateStatusFlow
        .collect(
            NoDisturbStatusCollector(this, viewModel)
        )
}
