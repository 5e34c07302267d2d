/*
 * Loads the notification status for one push type in two stages: notificationStatusFetch runs on
 * Dispatchers.IO, and notificationStatusTransform turns its output into results on
 * Dispatchers.Main. The error, start and completion handlers wrap both stages. Each result then
 * goes to NotificationStatusResultCollector, and every handler is given this view model.
 */
package com.solleza.comfyer.vm.deploy

import com.calverex.smart.sdk.bean.push.PushType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun MsgNotificationSettingViewModel.loadNotificationStatusByType(type: PushType) {
    flow {
        notificationStatusFetch()
    }.flowOn(Dispatchers.IO)
        .let { upstream ->
            flow {
                notificationStatusTransform(upstream, type)
            }
                .flowOn(Dispatchers.Main)
                .catch(NotificationStatusErrorHandler(this))
                .onStart(NotificationStatusStartHandler(this))
                .onCompletion(NotificationStatusCompletionHandler(this))
        }
        .collect(NotificationStatusResultCollector(this))
}
