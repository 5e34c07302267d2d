/*
 * Turns a failed changePushStatus request into a result with status -1, so observers see a failure
 * value and no exception reaches them.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logic for changePushStatus: handle failure.
 */
internal suspend fun FlowCollector<ResponseBean<Boolean>>.reportChangePushStatusFailure(
    viewModel: MsgNotificationSettingViewModel,
    e: Throwable
) {
    // Data stays unset, so only the status separates this result from the success result with
    // status 200.
    viewModel.changePushStatusResult.value = ResponseBean<Boolean>().apply { status = -1 }
}
