/*
 * Used as a catch action, it emits nothing downstream and instead writes a response with status -1
 * straight into the model's result, setting no data.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class NotificationStatusErrorHandler(private val model: MsgNotificationSettingViewModel) :
    suspend (FlowCollector<ResponseBean<Boolean>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<Boolean>>, e: Throwable) {
        model.getNotificationStatusByTypeResult.value = ResponseBean<Boolean>().apply {
            this.status = -1
        }
    }
}
