/*
 * Suspends while the given flow is collected by a wrapper that holds this ResponseBean collector
 * and the notification settings model.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//通知-家庭
suspend fun FlowCollector<ResponseBean<Any?>>.notificationAlarmPushStatusTransform(
    thisTransform: Flow<Any?>,
    model: MsgNotificationSettingViewModel,
) {
    // Returns only after the upstream flow completes or throws.
    thisTransform.collect(NotificationAlarmPushStatusTransformCollector(this, model))
}
