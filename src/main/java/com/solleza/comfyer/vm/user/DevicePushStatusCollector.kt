/*
 * Flow collector that marks the device push status fetch as successful on the view model whenever
 * a value arrives.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取设备推送状态-收到结果后回传成功状态
 */
internal class DevicePushStatusCollector(
    private val model: AppMsgNotificationViewModel,
) : FlowCollector<ResponseBean<Any?>> {
    override suspend fun emit(value: ResponseBean<Any?>) {
        // The incoming response is discarded, so only status 200 is published.
        model.getDevicePushStatusResult.value = ResponseBean(status = 200)

    }
}
