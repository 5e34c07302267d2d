/*
 * Builds and collects a flow that changes one push setting on behalf of the notification settings
 * view model.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.push.PushType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun MsgNotificationSettingViewModel.setPushStatusByType(type: PushType, isOpen: Boolean) {
    // The source emits on IO, and each value it emits starts one request.
    val sourceFlow = flow(PushStatusSource()).flowOn(Dispatchers.IO)
    // Requests and their result forwarding run on Main, while the catch, start and completion
    // handlers run in the collector's context.
    val resultFlow = flow<ResponseBean<Boolean>> { collectPushStatus(sourceFlow, type, isOpen) }
        .flowOn(Dispatchers.Main)
        .catch(PushStatusError(this))
        .onStart(PushStatusStart(this))
        .onCompletion(PushStatusCompletion(this))

    // Suspends the caller until the flow completes.
    resultFlow.collect(PushStatusResult(this))
}
