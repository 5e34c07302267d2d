/*
 * Writes each collected ResponseBean into the view model's setPushStatusResult, so each new
 * emission replaces the previous value.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

private class PushStatusResultCollector(private val model: AppMsgNotificationViewModel) :
    FlowCollector<ResponseBean<Boolean>> {
    override suspend fun emit(value: ResponseBean<Boolean>) {
        model.setPushStatusResult.value = value
    }
}
