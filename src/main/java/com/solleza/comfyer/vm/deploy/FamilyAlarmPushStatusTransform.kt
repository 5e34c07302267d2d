/*
 * Suspends while the given flow is collected by a collector that wraps this downstream
 * ResponseBean collector and the view model.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//同事件通知-家庭
suspend fun FlowCollector<ResponseBean<Any?>>.familyAlarmPushStatusTransform(
    thisTransform: Flow<Any?>,
    model: MsgNotificationSettingViewModel,
) {
    // Returns only after the upstream flow completes or throws.
    thisTransform.collect(FamilyAlarmPushStatusTransformCollector(this, model))
}
