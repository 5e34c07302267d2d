/*
 * Turns an error from the device push status fetch into a status on the view model's result.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.error.DataErrorException
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 设备推送状态异常处理回调
 * 处理异常
 */
internal class DevicePushStatusErrorHandler(
    private val model: AppMsgNotificationViewModel,
) {
    suspend fun handle(collector: FlowCollector<ResponseBean<Any?>>, e: Throwable) {
        // A DataErrorException still counts as success (status 200), while any other throwable
        // yields status -1; the collector argument is not touched.
        when (e) {
            is DataErrorException->{
                model.getDevicePushStatusResult.value = ResponseBean(status = 200)
            }
            else->{
                model.getDevicePushStatusResult.value = ResponseBean(status = -1)
            }
        }

    }

}
