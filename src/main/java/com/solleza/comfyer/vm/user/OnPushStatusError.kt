/*
 * Reports a failed push-status update by setting the view model's setPushStatusResult to a
 * ResponseBean whose status is -1.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<ResponseBean<Boolean>>.onPushStatusError(
    model: AppMsgNotificationViewModel,
    e: Throwable
) {
    model.setPushStatusResult.value = ResponseBean<Boolean>().apply {
        status = -1
    }
}
