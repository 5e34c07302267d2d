/*
 * Loads and collects one push type's notification status, passing the view model to the error,
 * start, completion and result stages.
 */
package com.solleza.comfyer.vm.deploy

import com.calverex.smart.sdk.bean.push.PushType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

internal suspend inline fun MsgNotificationSettingViewModel.collectNotificationStatusByType(
    type: PushType,
    isOpen: Boolean
) {
    // Each flowOn moves only the stages above it, so loading runs on IO and the transform on Main;
    // catch sees their failures, not the collector's.
    flow(notificationStatusLoader())
        .flowOn(Dispatchers.IO)
        .transform(notificationStatusCollector(type, isOpen))
        .flowOn(Dispatchers.Main)
        .catch(notificationStatusErrorHandler(this))
        .onStart(notificationStatusStartHandler(this))
        .onCompletion(notificationStatusCompletionHandler(this))
        .collect(NotificationStatusResultCollector(this))
}
