/*
 * Error step that swallows any exception from the offline reminder flow without emitting or
 * updating state.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 忽略离线提醒状态 Flow 的异常
 */
class OfflineReminderErrorIgnored{
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Boolean>>, e: Throwable) {

    }
}
