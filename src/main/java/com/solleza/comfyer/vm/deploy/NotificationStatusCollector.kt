/*
 * Acts as the final collector for a notification status query, storing each received response in
 * the model's result so the latest one stays visible.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class NotificationStatusCollector(private val model: MsgNotificationSettingViewModel) : FlowCollector<ResponseBean<Boolean>> {
    override suspend fun emit(value: ResponseBean<Boolean>) {
        model.getNotificationStatusByTypeResult.value = value
    }
}
