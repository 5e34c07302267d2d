/*
 * Writes each emitted ResponseBean straight into setNotificationStatusByTypeResult. On success
 * this is the status 200 bean built by PushStatusTransform.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 设备消息通知状态 正常收集
 */
internal class NotificationStatusCollector(
    private val model: MsgNotificationSettingViewModel
) : FlowCollector<ResponseBean<Boolean>> {
    override suspend fun emit(value: ResponseBean<Boolean>) {
        model.setNotificationStatusByTypeResult.value = value
    }
}
