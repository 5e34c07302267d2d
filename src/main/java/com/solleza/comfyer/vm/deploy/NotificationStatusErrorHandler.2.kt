/*
 * On any upstream failure, writes a new ResponseBean with status -1 to the result field the
 * collector uses. The error itself is dropped and nothing is emitted.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 设备消息通知状态 错误处理
 */
internal class NotificationStatusErrorHandler(
    private val model: MsgNotificationSettingViewModel
) {
    suspend fun FlowCollector<ResponseBean<Boolean>>.handle(error: Throwable) {
        model.setNotificationStatusByTypeResult.value = ResponseBean<Boolean>().apply {
            status = -1
        }
    }
}
