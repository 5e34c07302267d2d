/*
 * Writes each emitted push-status response straight into the view model's getPushStatusResult, so
 * the most recent emission replaces any earlier one.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class PushStatusCollector(
    private val model: AppMsgNotificationViewModel,
) : FlowCollector<ResponseBean<String>> {
    override suspend fun emit(value: ResponseBean<String>) {
        model.getPushStatusResult.value = value
    }
}
